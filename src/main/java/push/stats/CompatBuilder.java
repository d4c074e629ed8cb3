/*
 * A NotificationCompatBase that adds nothing beyond passing its context up.
 */
package push.stats;

import android.content.Context;

public final class CompatBuilder extends NotificationCompatBase {

    public CompatBuilder(Context context) {
        super(context);
    }

}
