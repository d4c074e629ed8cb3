/*
 * Reports a tap on the change-login control to the activity with the codes 1 and 0. It does
 * nothing else, so the screen stays open.
 */
package app.login.ui;

import android.view.View;

import com.netease.nis.quicklogin.ui.CmccLoginActivity;

public final class ChangeLoginClickListener implements View.OnClickListener {
    public final CmccLoginActivity activity;

    public ChangeLoginClickListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CmccLoginActivity.notifyClickEvent(this.activity, 1, 0);
    }
}
