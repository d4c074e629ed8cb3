package app.pool.list;

import androidx.annotation.NonNull;

import java.util.ArrayList;

// Creates a new empty list for the pool
public final class ListFactory implements Pool.Factory {
    @NonNull
    @Override
    public final Object create() {
        // Each call returns a new ArrayList, so pooled lists never share storage.
        return new ArrayList<>();
    }
}
