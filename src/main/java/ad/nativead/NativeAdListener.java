/*
 * Routes native ad events to a NativeAdHandler: an exposure passes a SparseArray through
 * AdEventDispatcher and then to the handler's callback, a click calls handleClick, and errors and
 * status changes are ignored.
 */
package ad.nativead;

import app.ad.report.AdEventDispatcher;

import android.util.SparseArray;

import ad.log.AdDebugLog;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdListener implements NativeADEventListener {
    public final NativeAdHandler holder;

    public NativeAdListener(NativeAdHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onADExposed() {
        AdDebugLog.logDebugGdt("onADExposed");
        // With no callback set, the event is dropped before anything is dispatched.
        NativeAdHandler handler = this.holder; if (handler.callback == null) {
            return;
        }
        SparseArray<Object> array = new SparseArray<>();
        // The dispatch runs before the callback receives the same array.
        AdEventDispatcher.dispatch(60009, array, -99999987, -99999985, Void.class);
        handler.callback.apply(array);
    }

    @Override
    public void onADClicked() {
        AdDebugLog.logDebugGdt("onADClicked");
        this.holder.handleClick();
    }

    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
