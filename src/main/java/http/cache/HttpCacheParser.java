/*
 * Turns HTTP response headers into a cache entry, or null when nothing makes the response
 * cacheable. parseCacheHeaders reads Cache-Control, Date, Expires, Last-Modified and ETag,
 * converting the dates with parseHttpDate. From these it derives an absolute expiry time in
 * milliseconds.
 */
package http.cache;

import anet.channel.util.HttpHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 *
 * Used to parse cache response headers
 */
public final class HttpCacheParser {

  /**
   * SimpleDateFormat is not thread-safe, so parseHttpDate lazily gives each thread its own
   * instance.
   */
  public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>();
  public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

  /**
   * Returns epoch milliseconds, or 0 for an empty string, a parse error or trailing unparsed text.
   */
  public static long parseHttpDate(String date) {
    if (date.length() == 0) {
      return 0;
    }
    try {
      final ParsePosition position = new ParsePosition(0);
      SimpleDateFormat format = dateFormat.get();
      if (format == null) {
        format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(GMT);
        dateFormat.set(format);
      }
      Date result = format.parse(date, position);
      // On failure parse returns null and leaves the index at 0, which cannot equal a non-empty
      // length, so result is only read after a successful parse.
      if (position.getIndex() == date.length()) {
        // All text has been consumed, so the parse is complete.

        return result.getTime();
      }
    } catch (Exception e) {
    }
    return 0;
  }

  public static CacheStore.CacheEntry parseCacheHeaders(Map<String, List<String>> responseHeaders) {
    long now = System.currentTimeMillis();

    boolean hasCacheControl = false;
    long maxAge = 0;
    String cacheControlHeaderValue = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Cache-Control");
    if (cacheControlHeaderValue != null) {
      hasCacheControl = true;
      // Directives are scanned in order: no-store rejects the response, no-cache forces maxAge to
      // 0 and ends the scan, and a later max-age overrides an earlier one.
      String[] directives = cacheControlHeaderValue.split(",");
      for (int i = 0; i < directives.length; i++) {
        String directive = directives[i].trim();
        if (directive.equals("no-store")) {
          return null;
        } else if (directive.equals("no-cache")) {
          maxAge = 0;
          break;
        } else {
          if (directive.startsWith("max-age=")) {
            try {
              // A malformed number keeps the previous maxAge.
              maxAge = Long.parseLong(directive.substring(8));
            } catch (Exception e) {
            }
          }
        }
      }
    }

    String dateHeader = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Date");
    long deliverDate = 0;
    if (dateHeader != null) {
      deliverDate = parseHttpDate(dateHeader);
    }

    // Expires date
    long expires = 0;
    String expiresHeader = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Expires");
    if (expiresHeader != null) {
      expires = parseHttpDate(expiresHeader);

    }

    // Last modified date
    long lastModified = 0;
    String lastModifiedHeader = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "Last-Modified");
    if (lastModifiedHeader != null) {
      lastModified = parseHttpDate(lastModifiedHeader);
    }

    // Entity tag
    String eTag = HttpHelper.getSingleHeaderFieldByKey(responseHeaders, "ETag");

    final long expiresAt;
    if (hasCacheControl) {
      // When a Cache-Control header is present, Expires is ignored. For max-age=60 this gives now
      // + 60000, and for no-cache it gives now, which is non-zero, so the entry is still returned.
      expiresAt = now + 1000 * maxAge;
    } else {
      // Only the span from Date to Expires is used, rebased on the local clock; an Expires one
      // hour after Date gives now + 3600000.
      if (deliverDate > 0 && expires >= deliverDate) {
        // Fresh for the span between the Date and Expires headers.
        expiresAt = now + (expires - deliverDate);
      } else if (lastModified > 0) {
        // Only a modification date is known: expire now so the entry is revalidated.
        expiresAt = now;
      } else {
        // No freshness information.
        expiresAt = 0;
      }
    }

    // Return nothing if we can't come up with an expiration date.
    if (expiresAt == 0 && eTag == null) {
      return null;
    } else {
      // data is not set here and stays null.
      CacheStore.CacheEntry entry = new CacheStore.CacheEntry();
      entry.etag = eTag;
      entry.expiresAt = expiresAt;
      entry.lastModified = lastModified;
      entry.responseHeaders = responseHeaders;
      return entry;
    }
  }

}
