/*
 * A Predicate whose mode picks the test: 0 compares a stored String with the input string, 1
 * checks an input ComponentName against the stored String through IntentSanitizer.Builder.OooOOO0,
 * and any other mode hands both objects to Predicate.OooO0o0.
 */
package androidx.core.content;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class Oooo0_2 implements Predicate {
    public final int OooO00o;
    public final Object OooO0O0;

    public Oooo0_2(int i, Object obj) {
        this.OooO00o = i;
        this.OooO0O0 = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.OooO00o) {
            case 0:
                return ((String) this.OooO0O0).equals((String) obj);
            case 1:
                return IntentSanitizer.Builder.OooOOO0((String) this.OooO0O0, (ComponentName) obj);
            default:
                return Predicate.OooO0o0(this.OooO0O0, obj);
        }
    }
}
