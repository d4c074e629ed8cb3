// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): the shared part of the stand-in's ads, a plain labelled view in place of ad content.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

abstract class StandInAd {
    final Context context;
    final AdSlot slot;
    View view;

    StandInAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /** Makes the ad's view once, and takes it out of an earlier container. */
    View makeView() {
        if (view == null) {
            TextView label = new TextView(context);
            label.setText("广告 AD · " + slot.getCodeId());
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(0xFF607D8B);
            float density = context.getResources().getDisplayMetrics().density;
            int height = slot.getExpressViewAcceptedHeight() > 0
                    ? (int) (slot.getExpressViewAcceptedHeight() * density) : (int) (60 * density);
            label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            view = label;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    float widthDp() {
        return slot.getExpressViewAcceptedWidth();
    }

    float heightDp() {
        return view.getLayoutParams().height / context.getResources().getDisplayMetrics().density;
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
