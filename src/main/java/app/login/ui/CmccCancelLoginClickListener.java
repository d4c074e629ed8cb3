/*
 * Handles cancel on this quick-login screen: the click is reported, any token listener gets
 * onCancelGetToken, and the activity finishes.
 */
package app.login.ui;

import android.view.View;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;

public final class CmccCancelLoginClickListener implements View.OnClickListener {
    public final CmccLoginActivity activity;

    public CmccCancelLoginClickListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CmccLoginActivity.notifyClickEvent(this.activity, 3, 0);
        // The listener is read from a static field, so it is shared across activity instances.
        QuickLoginTokenListener quickLoginTokenListener = CmccLoginActivity.tokenListener;
        if (quickLoginTokenListener != null) {
            quickLoginTokenListener.onCancelGetToken();
        }
        this.activity.finish();
    }
}
