/*
 * An empty interface with no methods; implementing it requires nothing.
 */
package app.player.surface;

public interface ListenerMarker {
}
