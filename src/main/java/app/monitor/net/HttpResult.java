/*
 * Carries a status code and an optional response body; the byte-array constructor fixes the status
 * at 204, and `isValid` rejects status 207 only.
 */
package app.monitor.net;

public final class HttpResult {
    public final int statusCode;
    public byte[] body;

    public HttpResult() {
        this.statusCode = 0;
    }

    public HttpResult(int code) {
        this.statusCode = code;
    }

    public HttpResult(int code, Throwable error) {
        this.statusCode = code;
        error.getMessage();
    }

    public HttpResult(byte[] responseBody) {
        this.statusCode = 204;
        this.body = responseBody;
    }

    public final boolean isValid() {
        return statusCode != 207;
    }
}
