/*
 * Consumes every long press; returning true stops any default long-press behaviour.
 */
package app.login.ui;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
