package app.pool.list;

/**
 * Callbacks of an object pool: Factory makes a new instance, Resetter clears one before reuse.
 */
public final class Pool {
    public interface Factory {
        Object create();
    }

    public interface Resetter {
        void reset(Object object);
    }
}
