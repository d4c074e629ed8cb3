/*
 * Dialog button handler that only dismisses the dialog, and skips the call when no dialog is
 * passed.
 */
package app.login.ui;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
