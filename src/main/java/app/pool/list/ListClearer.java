package app.pool.list;

import androidx.annotation.NonNull;

import java.util.List;

// Empties a list before it goes back into the pool
public final class ListClearer implements Pool.Resetter {
    /**
     * The cast throws ClassCastException if the object is not a List.
     */
    @Override
    public final void reset(@NonNull Object list) {
        ((List)list).clear();
    }
}
