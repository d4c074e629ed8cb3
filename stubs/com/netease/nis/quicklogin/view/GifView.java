// Stand-in for NetEase quick login (com.netease.nis.quicklogin): the animated background; shows the drawable and runs it when it animates.
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setGifResId(int resId) {
        setImageResource(resId);
        startAnimation();
    }

    public void setGifDrawable(Drawable drawable) {
        setImageDrawable(drawable);
        startAnimation();
    }

    private void startAnimation() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
