/*
 * Static pass-throughs: one starts an async trace section, reordering its arguments into Trace's
 * name-then-cookie order, the other sets stable insets on a WindowInsets.Builder.
 */
package app.compat.insets;

import android.graphics.Insets;
import android.os.Trace;
import android.view.WindowInsets;

public final class TraceInsetsHelper {

    public static void beginAsyncTrace(int cookie, String name) {
        Trace.beginAsyncSection(name, cookie);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
}
