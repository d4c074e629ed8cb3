/*
 * Immutable pair of response headers, one value per name, and the raw body, built by
 * NetworkUtils.post.
 */
package app.monitor.response;

import java.util.HashMap;
import java.util.Map;

public final class HttpResponse {
    public final Map<String, String> headers;
    public final byte[] body;

    public HttpResponse(HashMap headers, byte[] body) {
        this.headers = headers;
        this.body = body;
    }
}
