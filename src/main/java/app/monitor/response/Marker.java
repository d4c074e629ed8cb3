/*
 * Empty interface with no methods; it only tags implementing types.
 */
package app.monitor.response;

public interface Marker {
}
