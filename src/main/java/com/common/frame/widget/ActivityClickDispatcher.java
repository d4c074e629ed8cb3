/*
 * Single click listener shared by several screens and dialogs: the int given to the constructor
 * picks which static handler receives the click, and the Object is cast to that handler's owner
 * type and passed along with the clicked view.
 */
package com.common.frame.widget;

import android.view.View;

import com.solvenia.tj.ui.add.ExtractAudioActivity;
import com.solvenia.tj.ui.guide.GuideActivity;
import com.solvenia.tj.ui.web.WebFragment;
import com.solvenia.tj.widget.AgreementDialog;
import com.solvenia.tj.widget.LyricsSyncDialog;
import com.solvenia.tj.widget.SetRingtoneDialog;

public final class ActivityClickDispatcher implements View.OnClickListener {
    /**
     * Codes 0 to 5 select a handler; any other value, negative included, falls through to
     * SetRingtoneDialog.
     */
    public final int kind;
    public final Object target;

    public ActivityClickDispatcher(final int n, final Object o) {
        this.kind = n;
        this.target = o;
    }

    @Override
    public final void onClick(final View view) {
        // Each case casts target without checking, so a kind paired with an object of another type
        // throws ClassCastException at click time.
        switch (this.kind) {
            case 0:
                TipsDialog.onSecondaryClick((TipsDialog) this.target, view);
                return;
            case 1:
                ExtractAudioActivity.onActionClick((ExtractAudioActivity) this.target, view);
                return;
            case 2:
                GuideActivity.onSecondaryClick((GuideActivity) this.target, view);
                return;
            case 3:
                WebFragment.onSecondaryClick((WebFragment) this.target, view);
                return;
            case 4:
                AgreementDialog.onViewClick((AgreementDialog) this.target, view);
                return;
            case 5:
                LyricsSyncDialog.onSecondaryClick((LyricsSyncDialog) this.target, view);
                return;
            default:
                SetRingtoneDialog.onSecondaryClick((SetRingtoneDialog) this.target, view);
                return;
        }
    }
}
