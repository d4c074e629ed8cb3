/*
 * Adapts the ad SDK's native event listener to a NativeAdController: on exposure it logs, builds
 * an event parameter array and hands it to the controller's callback when one is registered;
 * clicks are logged and passed to the controller; errors and status changes are ignored.
 */
package ad.nativead;

import app.ad.report.AdEventDispatcher;

import android.util.SparseArray;

import apm.insight.util.ApmInsightHelper;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdListener2 implements NativeADEventListener {

    public final NativeAdController controller;

    public NativeAdListener2(NativeAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onADExposed() {
        ApmInsightHelper.logDebugGdt("onADExposed");
        NativeAdController controller = this.controller;
        // Without a registered callback the exposure is only logged, and no parameters are built.
        if (controller.callback != null) {
            // Fill the event parameters, then pass them to the registered callback.
            SparseArray<Object> params = new SparseArray<>();
            AdEventDispatcher.dispatchEvent(
                60009, params, -99999987, -99999985, Void.class);
            controller.callback.apply(params);
        }
    }

    @Override
    public final void onADClicked() {
        ApmInsightHelper.logDebugGdt("onADClicked");
        NativeAdController controller = this.controller;
        controller.onAdClicked();
    }

    /**
     * Errors are dropped without logging, and the controller is not notified.
     */
    @Override
    public final void onADError(AdError error) {}

    @Override
    public final void onADStatusChanged() {}
}
