/*
 * Callback that takes a URL and its request headers and returns a boolean.
 */
package http.cache;

import java.util.Map;

public interface CacheHandler {

  boolean handleCache(String url, Map<String, String> requestHeaders);

}
