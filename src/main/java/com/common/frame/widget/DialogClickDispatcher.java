/*
 * Click listener that routes a click to one of seven static handlers chosen by the constructor's
 * int, passing the stored object cast to the matching type and the clicked view. The codes mean
 * different handlers here than in ActivityClickDispatcher, so the same number does not carry over
 * between the two classes.
 */
package com.common.frame.widget;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.solvenia.tj.ui.add.ExtractAudioActivity;
import com.solvenia.tj.ui.guide.GuideActivity;
import com.solvenia.tj.ui.web.WebActivity;
import com.solvenia.tj.widget.LyricsSyncDialog;
import com.solvenia.tj.widget.SetRingtoneDialog;

public final class DialogClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(final int n, final Object o) {
        this.kind = n;
        this.target = o;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                TipsDialog.onPrimaryClick((TipsDialog) this.target, view);
                return;
            // Code 1 passes only the target; the clicked view is dropped.
            case 1:
                StyledPlayerControlView.OooO00o((StyledPlayerControlView) this.target);
                return;
            case 2:
                ExtractAudioActivity.expandRightThumb((ExtractAudioActivity) this.target, view);
                return;
            case 3:
                GuideActivity.onPrimaryClick((GuideActivity) this.target, view);
                return;
            case 4:
                WebActivity.onViewClick((WebActivity) this.target, view);
                return;
            case 5:
                LyricsSyncDialog.onPrimaryClick((LyricsSyncDialog) this.target, view);
                return;
            // Every code other than 0 to 5 reaches SetRingtoneDialog.
            default:
                SetRingtoneDialog.onPrimaryClick((SetRingtoneDialog) this.target, view);
                return;
        }
    }
}
