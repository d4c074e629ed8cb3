// Stand-in for the drama SDK (com.bytedance.sdk.djx): the service types; only the callback is used by the host.
package com.bytedance.sdk.djx;

public interface IDJXService {
    interface IDJXCallback<T> {
        void onSuccess(T result);

        void onError(int code, String message);
    }
}
