package app.util.policy;

/**
 * Decides whether a cache may keep growing: the bytes downloaded so far against a total size.
 */
public abstract class CachePolicy {

    public abstract boolean isAllowed(long downloaded, int totalSize);
}
