/*
 * Checked exception carrying the non-200 status code thrown by NetworkUtils.post.
 */
package app.monitor.core;

public final class HttpStatusException extends Exception {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        this.statusCode = statusCode;
    }
}
