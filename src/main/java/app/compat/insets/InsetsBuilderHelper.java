/*
 * Static pass-throughs that set system window insets on a WindowInsets.Builder and a Person array
 * on a ShortcutInfo.Builder, each with one direct setter call.
 */
package app.compat.insets;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsBuilderHelper {

    public static void applySystemInsets(WindowInsets.Builder builder, Insets systemInsets) {
        builder.setSystemWindowInsets(systemInsets);
    }

    public static void applyPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }
}
