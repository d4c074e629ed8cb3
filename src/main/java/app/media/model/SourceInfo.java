/*
 * Immutable holder for a media source's URL, byte length and MIME type, printable via toString for
 * logging.
 */
package app.media.model;

import androidx.annotation.NonNull;

public final class SourceInfo {
  public final String url;
  public final long length;
  public final String mime;

  /**
   * Argument order is length, url, mime, which differs from the field order.
   */
  public SourceInfo(long length, String url, String mime) {
    this.url = url;
    this.length = length;
    this.mime = mime;
  }

  @NonNull
  @Override
  public String toString() {
    return "SourceInfo{"
        + "url='" + url + '\''
        + ", length=" + length
        + ", mime='" + mime + '\''
        + '}';
  }
}
