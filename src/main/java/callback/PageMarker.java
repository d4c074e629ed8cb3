/*
 * An empty interface with no members, so implementing it adds no behavior.
 */
package callback;

public interface PageMarker {
}
