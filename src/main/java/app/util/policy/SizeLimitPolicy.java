/*
 * Allows caching only while the downloaded byte count stays within a fixed 512 MiB limit.
 */
package app.util.policy;

/**
 * 大小阈值：超过返回 {@code false}；
 */
public final class SizeLimitPolicy extends CachePolicy {

  // 字节阈值
  public final long maxBytes;

  public SizeLimitPolicy() {
    // 0.5GB
    this.maxBytes = 512L * 1024 * 1024;
  }

  @Override
  public boolean isAllowed(long downloaded, int total_size) {
    // Equality passes: 536,870,912 is allowed and one byte more is refused. total_size is ignored.
    return downloaded <= maxBytes;
  }
}
