// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a feed ad; render() makes its view and hands it to the render listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTFeedAd extends StandInAd {
    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    private ExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /** Makes the view (again, out of its old container) and reports it to the render listener. */
    public void render() {
        View v = makeView();
        if (renderListener != null) renderListener.onRenderSuccess(v, widthDp(), heightDp(), true);
    }

    /** Null until render. */
    public View getAdView() {
        return view;
    }
}
