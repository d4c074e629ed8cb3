/*
 * Handles a tap on the login control, and the state of the privacy check box decides the path.
 * With the box checked, it may show the loading view, reports the click, turns on the debounced
 * listener's drop message and forwards the tap to the wrapped view group. With the box unchecked,
 * it hides loading and reports the refusal. It then lets a LoginListener take over, shows a toast,
 * or shows a confirmation dialog whose accept button checks the box.
 */
package app.login.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenia.tj.R;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.ui.CmccLoginActivity;

import widget.events.DebouncedClickListener;

import app.ui.PrivacyTextFormatter;

public final class PrivacyCheckClickListener implements View.OnClickListener {
    public final CmccLoginActivity activity;
    /**
     * The view group whose own click handling is triggered once the box is checked.
     */
    public final ViewGroup group;

    public PrivacyCheckClickListener(CmccLoginActivity cmccLoginActivity, ViewGroup viewGroup) {
        this.activity = cmccLoginActivity;
        this.group = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        CmccLoginActivity cmccLoginActivity = this.activity;
        // When the box is checked, the tap is passed on; the loading view appears only when the
        // config asks for it and the view exists.
        if (cmccLoginActivity.privacyCheckBox.isChecked()) {
            if (cmccLoginActivity.mUnifyUiConfig.getLoadingVisible()) {
                View view2 = cmccLoginActivity.loadingView;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
            }
            CmccLoginActivity.notifyClickEvent(cmccLoginActivity, 4, 1);
            DebouncedClickListener debouncedClickListener = cmccLoginActivity.loginButton.listener;
            if (debouncedClickListener != null) {
                // The flag is set here and cleared on the unchecked path, so it follows the check
                // state seen on the last tap, whenever the listener exists.
                debouncedClickListener.showDropMessage = true;
            }
            this.group.performClick();
            return;
        }
        cmccLoginActivity.loadingView.setVisibility(View.GONE);
        DebouncedClickListener debouncedClickListener2 = cmccLoginActivity.loginButton.listener;
        if (debouncedClickListener2 != null) {
            debouncedClickListener2.showDropMessage = false;
        }
        CmccLoginActivity.notifyClickEvent(cmccLoginActivity, 4, 0);
        LoginListener loginListener = cmccLoginActivity.mUnifyUiConfig.getLoginListener();
        // The privacy text view is looked up inside the protocol layout; if either lookup fails,
        // the result is null.
        View findViewById = cmccLoginActivity.findViewById(R.id.yd_ll_protocol);
        TextView textView = findViewById != null ? (TextView) findViewById.findViewById(R.id.yd_tv_privacy) : null;
        // Without the protocol text view no dialog is built; only a long toast is shown.
        if (textView == null) {
            Toast.makeText(cmccLoginActivity.getApplicationContext(), R.string.yd_privacy_agree, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // A LoginListener that returns true from onDisagreePrivacy takes over, and no dialog
            // is shown; a missing listener or false falls through to the built-in dialog.
            if (loginListener == null || !loginListener.onDisagreePrivacy(textView, cmccLoginActivity.loginButton)) {
                // The message uses the configured dialog text when present; otherwise
                // PrivacyTextFormatter builds it from the config with a fixed lead-in and closing
                // sentence.
                AlertDialog create = new AlertDialog.Builder(cmccLoginActivity).setMessage(TextUtils.isEmpty(cmccLoginActivity.mUnifyUiConfig.getPrivacyDialogText()) ? PrivacyTextFormatter.buildPrivacyText(0, cmccLoginActivity.mUnifyUiConfig, "请您仔细阅读", "，点击“确认”，表示您已经阅读并同意以上协议", true) : cmccLoginActivity.mUnifyUiConfig.getPrivacyDialogText()).setPositiveButton("确认", (dialogInterface, i) -> {
                    cmccLoginActivity.privacyCheckBox.setChecked(true);
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    // Confirming always checks the box; only in auto mode is loginButton clicked again on
                    // the user's behalf.
                    if (cmccLoginActivity.mUnifyUiConfig.getPrivacyDialogAuto()) {
                        cmccLoginActivity.loginButton.performClick();
                    }
                }).setNegativeButton("取消", new DismissDialogClickListener()).create();
                // show is skipped while the activity is finishing, but the window sizing below
                // still runs on the unshown dialog.
                if (!cmccLoginActivity.isFinishing()) {
                    create.show();
                }
                // Stretch the dialog to 95% of the screen width and center it
                Window window = create.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) cmccLoginActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                // For example, a 1080 px wide screen gives a 1026 px dialog.
                attributes.width = (int) (displayMetrics.widthPixels * 0.95d);
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                ((TextView) create.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) create.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_SP, cmccLoginActivity.mUnifyUiConfig.getPrivacyDialogTextSize() != 0.0f ? cmccLoginActivity.mUnifyUiConfig.getPrivacyDialogTextSize() : 13.0f);
            }
        } catch (Exception e) {
            // A failure while building or sizing the dialog is caught and printed rather than
            // thrown out of the click.
            e.printStackTrace();
        }
    }
}
