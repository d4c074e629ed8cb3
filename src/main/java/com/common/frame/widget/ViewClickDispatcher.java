/*
 * Click listener whose constructor int picks one of six actions for the stored object. Code 0
 * switches a SlidingTabLayout to the tab that was clicked, code 1 handles a row click in a
 * StyledPlayerControlView list, and the others forward the object and view to static handlers; any
 * code other than 0 to 4 reaches TimeCloseActivity.
 */
package com.common.frame.widget;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.solvenia.tj.ui.add.ExtractAudioActivity;
import com.solvenia.tj.ui.manage.ManageSongMenuActivity;
import com.solvenia.tj.ui.play.TimeCloseActivity;

import listener.ClickTarget;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(final int n, final Object o) {
        this.kind = n;
        this.target = o;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                SlidingTabLayout layout = (SlidingTabLayout) this.target;
                // The clicked view must be a direct child of tabsContainer; otherwise indexOfChild
                // gives -1 and the current tab is left unchanged.
                int index = layout.tabsContainer.indexOfChild(view);
                if (index != -1) {
                    layout.setCurrentTab(index);
                }
                return;
            }
            case 1: {
                StyledPlayerControlView.OooOO0_2 holder = (StyledPlayerControlView.OooOO0_2) this.target;
                int unused = StyledPlayerControlView.OooOO0_2.OooO0oo;
                int adapterPosition = holder.getAdapterPosition();
                StyledPlayerControlView controlView = holder.this$0;
                View anchor = controlView.OooOoo;
                // Rows 0 and 1 pass different fields of the control view, with the anchor, to
                // OooO0o; any other row dismisses OooOOO.
                if (adapterPosition == 0) {
                    // getClass on a null anchor throws NullPointerException, stopping before
                    // OooO0o is called.
                    anchor.getClass();
                    controlView.OooO0o(controlView.OooOO0, anchor);
                } else if (adapterPosition == 1) {
                    anchor.getClass();
                    controlView.OooO0o(controlView.OooOO0o, anchor);
                } else {
                    controlView.OooOOO.dismiss();
                }
                return;
            }
            case 2:
                ClickTarget.handleClick((ClickTarget) this.target, view);
                return;
            case 3:
                ExtractAudioActivity.expandBothThumbs((ExtractAudioActivity) this.target, view);
                return;
            case 4:
                ManageSongMenuActivity.onViewClick((ManageSongMenuActivity) this.target, view);
                return;
            default:
                TimeCloseActivity.onViewClick((TimeCloseActivity) this.target, view);
                return;
        }
    }
}
