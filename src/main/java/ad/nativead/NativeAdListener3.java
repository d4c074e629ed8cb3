/*
 * Forwards native-ad events to a ValueResolver. On exposure it hands a new SparseArray to
 * AdEventDispatcher.dispatch with 60009 and two fixed ints, then passes that array to the
 * resolver's callback. Clicks go to handleClick, while errors and status changes are ignored.
 */
package ad.nativead;

import app.ad.log.AdLog;
import app.ad.report.AdEventDispatcher;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdListener3 implements NativeADEventListener {
    public final ValueResolver adapter;

    @Override
    public final void onADExposed() {
        AdLog.log("onADExposed");
        ValueResolver adapter = this.adapter;
        // Without a callback the exposure is only logged, and no array is built or dispatched.
        if (adapter.callback != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            AdEventDispatcher.dispatch(60009, sparseArray, -99999987, -99999985, Void.class);
            adapter.callback.apply(sparseArray);
        }
    }

    public NativeAdListener3(ValueResolver fuVar) {
        this.adapter = fuVar;
    }

    @Override
    public final void onADClicked() {
        AdLog.log("onADClicked");
        ValueResolver adapter2 = this.adapter;
        adapter2.handleClick();
    }

    @Override
    public final void onADError(AdError adError) {
    }

    @Override
    public final void onADStatusChanged() {
    }
}
