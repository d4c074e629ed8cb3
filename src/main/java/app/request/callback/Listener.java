/*
 * Declares no members, so it serves only as a marker type.
 */
package app.request.callback;

public interface Listener {
}
