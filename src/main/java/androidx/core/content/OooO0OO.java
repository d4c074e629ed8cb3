/*
 * A Predicate whose test depends on the int given at construction: 0 passes the raw object to
 * IntentSanitizer.Builder.OooO0o, while any other value casts it to String and defers to OooO0oo.
 */
package androidx.core.content;

import androidx.core.util.Predicate;

public final class OooO0OO implements Predicate {
    public final int OooO00o;

    public OooO0OO(int i) {
        this.OooO00o = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.OooO00o) {
            case 0:
                return IntentSanitizer.Builder.OooO0o(obj);
            default:
                // Reached for every selector except 0, so a non-String input here throws
                // ClassCastException.
                return IntentSanitizer.Builder.OooO0oo((String) obj);
        }
    }
}
