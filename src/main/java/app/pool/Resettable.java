/*
 * Declares a deprecated contract with the single no-argument method reset.
 */
package app.pool;

@Deprecated
public interface Resettable {
    void reset();
}
