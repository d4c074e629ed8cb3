/*
 * Exposes a wrapped AdError through the Bridge interface. Both applyFunction and call answer the
 * same two ids: 40005 returns the error code and 40006 returns the message. Any other id returns
 * null.
 */
package ad.nativead;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.BaseFunction;
import com.qq.e.comm.util.AdError;

public final class AdErrorBridge extends BaseFunction implements Bridge {
    /**
     * May be null; each lookup then falls back to code 0 or an empty message instead of throwing.
     */
    public final AdError error;

    public AdErrorBridge(AdError adError) {
        this.error = adError;
    }

    @Override
    public final <T> T applyFunction(int i, SparseArray<Object> sparseArray, Class<T> cls) {
        AdError adError = this.error;
        if (i == 40005) {
            return (T) Integer.valueOf(adError != null ? adError.getErrorCode() : 0);
        }
        if (i == 40006) {
            return adError != null ? (T) adError.getErrorMsg() : (T) "";
        }
        return null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        AdError adError = this.error;
        if (i == 40005) {
            return (T) Integer.valueOf(adError != null ? adError.getErrorCode() : 0);
        }
        if (i == 40006) {
            return adError != null ? (T) adError.getErrorMsg() : (T) "";
        }
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
