/*
 * Combines Clearable and Resettable, so implementers must supply both clear2 and reset.
 */
package app.pool;

@Deprecated
public interface Recyclable extends Clearable, Resettable {
}
