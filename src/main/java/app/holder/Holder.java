/*
 * Declares an empty generic marker type that Absent.AbsentImpl implements.
 */
package app.holder;

public interface Holder<R> {
}
