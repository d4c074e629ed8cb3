/*
 * Click listener that sends a click to one of four handlers picked by the constructor int, casting
 * the stored object to the handler's type; code 1 shares ClickTarget.handleClick with
 * ViewClickDispatcher code 2.
 */
package com.common.frame.widget;

import android.view.View;

import com.solvenia.tj.ui.vip.VipActivity;
import com.solvenia.tj.ui.web.WebFragment;

import listener.ClickTarget;

public final class WebClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WebClickDispatcher(final int n, final Object o) {
        this.kind = n;
        this.target = o;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                VideoTutorialDialog.onViewClick((VideoTutorialDialog) this.target, view);
                return;
            case 1:
                ClickTarget.handleClick((ClickTarget) this.target, view);
                return;
            case 2:
                VipActivity.onViewClick((VipActivity) this.target, view);
                return;
            // Any code other than 0 to 2 lands on WebFragment.onPrimaryClick.
            default:
                WebFragment.onPrimaryClick((WebFragment) this.target, view);
                return;
        }
    }
}
