/*
 * A Predicate that tests whether its input equals a fixed string; the selector has only a default
 * branch, so every value gives the same check.
 */
package androidx.core.content;

import androidx.core.util.Predicate;

public final class Oooo000_2 implements Predicate {
    public final String OooO0O0;
    public final int OooO00o;

    public Oooo000_2(String str, int i) {
        this.OooO00o = i;
        this.OooO0O0 = str;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.OooO00o) {
            default:
                // A null input yields false, but a null stored string throws NullPointerException.
                return this.OooO0O0.equals((String) obj);
        }
    }
}
