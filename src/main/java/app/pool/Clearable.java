/*
 * Declares a deprecated contract with the single method clear2.
 */
package app.pool;

@Deprecated
public interface Clearable {
    void clear2();
}
