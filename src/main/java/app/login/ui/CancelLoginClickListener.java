/*
 * Handles a tap on the cancel control of the quick-login screen. It reports the click to the
 * activity, tells any registered token listener that getting the token was cancelled, and then
 * closes the activity.
 */
package app.login.ui;

import android.view.View;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.ui.YDQuickLoginActivity;

public final class CancelLoginClickListener implements View.OnClickListener {
    public final YDQuickLoginActivity activity;

    public CancelLoginClickListener(YDQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        YDQuickLoginActivity.notifyClickEvent(this.activity, 3, 0);
        QuickLoginTokenListener quickLoginTokenListener = this.activity.tokenListener;
        if (quickLoginTokenListener != null) {
            quickLoginTokenListener.onCancelGetToken();
        }
        this.activity.finish();
    }
}
