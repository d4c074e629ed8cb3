/*
 * Keeps the privacy check box's look in step with its state. Each change is reported to the
 * activity, and the box background is then set from the UI config for the new state.
 */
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
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A configured drawable wins over an image name; when neither is set, the background is
        // left as it was.
        if (isChecked) {
            CmccLoginActivity.notifyClickEvent(this.activity, 2, 1);
            if (this.activity.mUnifyUiConfig.getCheckedImageDrawable() != null) {
                this.activity.privacyCheckBox.setBackground(this.activity.mUnifyUiConfig.getCheckedImageDrawable());
                return;
            } else {
                // The image name is turned into a drawable id through the activity's resource
                // resolver.
                if (!TextUtils.isEmpty(this.activity.mUnifyUiConfig.getCheckedImageName())) {
                    this.activity.privacyCheckBox.setBackgroundResource(this.activity.resourceResolver.getDrawableId(this.activity.mUnifyUiConfig.getCheckedImageName()));
                    return;
                }
                return;
            }
        }
        // On the unchecked path the change is reported with second code 0, and the unchecked image
        // is applied in the same drawable-before-name order.
        CmccLoginActivity.notifyClickEvent(this.activity, 2, 0);
        if (this.activity.mUnifyUiConfig.getUnCheckedImageNameDrawable() != null) {
            this.activity.privacyCheckBox.setBackground(this.activity.mUnifyUiConfig.getUnCheckedImageNameDrawable());
        } else if (!TextUtils.isEmpty(this.activity.mUnifyUiConfig.getUnCheckedImageName())) {
            this.activity.privacyCheckBox.setBackgroundResource(this.activity.resourceResolver.getDrawableId(this.activity.mUnifyUiConfig.getUnCheckedImageName()));
        }
    }
}
