// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a banner ("express") ad; render() makes its view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends StandInAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Makes the view and reports onRenderSuccess; onAdShow follows when the view is attached, onAdClicked on a tap. */
    public void render() {
        View v = makeView();
        v.setOnClickListener(clicked -> {
            if (listener != null) listener.onAdClicked(clicked, 1);
        });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                if (listener != null) listener.onAdShow(attached, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
            }
        });
        if (listener != null) listener.onRenderSuccess(v, widthDp(), heightDp());
    }

    /** Null until render. */
    public View getExpressAdView() {
        return view;
    }
}
