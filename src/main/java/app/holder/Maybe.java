package app.holder;

/**
 * A value that may be absent; Absent.ABSENT is the shared empty one.
 */
public interface Maybe<R> {
}
