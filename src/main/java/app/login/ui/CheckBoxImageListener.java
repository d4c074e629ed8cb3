package app.login.ui;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.netease.nis.quicklogin.ui.CmccLoginActivity;

public final class CheckBoxImageListener implements CompoundButton.OnCheckedChangeListener {
    public final CmccLoginActivity activity;

    public CheckBoxImageListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // A drawable object beats a named resource; with neither set, the background is left
        // unchanged.
        if (z) {
            // The state is reported before the image is swapped, so the early returns below cannot
            // skip it.
            CmccLoginActivity.OooO00o(this.activity, 2, 1);
            if (this.activity.OooOOOo.getCheckedImageDrawable() != null) {
                this.activity.OooOO0O.setBackground(this.activity.OooOOOo.getCheckedImageDrawable());
                return;
            } else {
                if (!TextUtils.isEmpty(this.activity.OooOOOo.getCheckedImageName())) {
                    this.activity.OooOO0O.setBackgroundResource(this.activity.OooOOo0.getDrawableId(this.activity.OooOOOo.getCheckedImageName()));
                    return;
                }
                return;
            }
        }
        CmccLoginActivity.OooO00o(this.activity, 2, 0);
        if (this.activity.OooOOOo.getUnCheckedImageNameDrawable() != null) {
            this.activity.OooOO0O.setBackground(this.activity.OooOOOo.getUnCheckedImageNameDrawable());
        } else if (!TextUtils.isEmpty(this.activity.OooOOOo.getUnCheckedImageName())) {
            this.activity.OooOO0O.setBackgroundResource(this.activity.OooOOo0.getDrawableId(this.activity.OooOOOo.getUnCheckedImageName()));
        }
    }
}
