package http.cache;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Storage for cached http responses, keyed by string.
 */
public interface CacheStore {

  /**
   * An entry the parser builds leaves data null for the caller to fill; lastModified stays 0 when
   * the header is absent or unparseable.
   */
  public static final class CacheEntry implements Serializable {
    public byte[] data;
    /**
     * Time in milliseconds until which the entry is fresh, or 0 if unknown.
     */
    public long expiresAt;

    public long lastModified;

    public String etag;

    /**
     * Defaults to an empty map, so a new entry's headers are never null.
     */
    public Map<String,List<String>> responseHeaders = Collections.emptyMap();
  }

  CacheEntry get(String url);

  void put(String url, CacheEntry entry);

  void remove(String url);

  void clear();
}
