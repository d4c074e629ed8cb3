/*
 * Carries a selector and three untyped arguments for deferred callbacks. Type 0 forwards a
 * database, a string and a List to a QueryInterceptorDatabase static method. Type 1 reports an
 * error to the callback of a handler's enclosing instance, unpacking the code and track entry from
 * a Pair. Type 2 stores a transport string on an RTSP callback, may register a data-channel
 * listener, and then calls OooOO0o on the period. Every other type delivers a mobile-number result
 * to an optional QuickLoginPreMobileListener.
 */
package androidx.room;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;

import java.util.List;

import media.AsyncListener;

import track.TrackInfo;

// Runs one of several posted callbacks with three arguments, selected by OooO0Oo.
public final class OooOO0_2 implements Runnable {
    public final int OooO0Oo;
    public final Object OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oO;

    public OooOO0_2(Object first, Object second, int type, Object third) {
        this.OooO0Oo = type;
        this.OooO0o0 = first;
        this.OooO0o = second;
        this.OooO0oO = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.OooO0Oo;
        Object third = this.OooO0oO;
        Object second = this.OooO0o;
        Object first = this.OooO0o0;
        switch (type) {
            case 0:
                QueryInterceptorDatabase.OooO0o((QueryInterceptorDatabase) first, (String) second, (List) third);
                return;
            case 1:
                AsyncListener.Handler handler = (AsyncListener.Handler) first;
                Pair pair = (Pair) second;
                // The Pair's first element must be an Integer and its second a TrackInfo.Entry,
                // and the third argument must be an Exception; otherwise the casts throw
                // ClassCastException.
                handler.this$0.callback.onError((Integer) pair.first, (TrackInfo.Entry) pair.second, (Exception) third);
                return;
            case 2:
                com.google.android.exoplayer2.source.rtsp.OooO0O0_2 loadable = (com.google.android.exoplayer2.source.rtsp.OooO0O0_2) first;
                String transport = (String) second;
                com.google.android.exoplayer2.source.rtsp.OooO00o_2 dataChannel = (com.google.android.exoplayer2.source.rtsp.OooO00o_2) third;
                // The callback is not passed in directly. It is read from a field of the loadable
                // through two casts, so the loadable's OooO0OO must hold an
                // androidx.core.view.inputmethod.OooO00o_2.
                com.google.android.exoplayer2.source.rtsp.OooOO0_2.OooO0OO callback = (com.google.android.exoplayer2.source.rtsp.OooOO0_2.OooO0OO) ((androidx.core.view.inputmethod.OooO00o_2) loadable.OooO0OO).OooO0o0;
                // The transport string is stored before anything else in this branch, so it is set
                // even when no channel listener is registered.
                callback.OooO0OO = transport;
                com.google.android.exoplayer2.source.rtsp.OooOO0O_2.OooO00o_2 channelListener = dataChannel.OooO();
                com.google.android.exoplayer2.source.rtsp.OooOO0_2 period = callback.this$0;
                // If the data channel yields no listener, nothing is registered and OooOoO0 keeps
                // its previous value, but OooOO0o still runs.
                if (channelListener != null) {
                    // Register the channel's listener under its local port.
                    com.google.android.exoplayer2.source.rtsp.OooO0o_2 client = period.OooO0oO;
                    // The channel's local port is the key under which its listener is stored in
                    // the client's map.
                    int localPort = dataChannel.getLocalPort();
                    client.OooOOO0.OooO0o.put(localPort, channelListener);
                    period.OooOoO0 = true;
                }
                period.OooOO0o();
                return;
            default:
                QuickLoginPreMobileListener quickLoginPreMobileListener = (QuickLoginPreMobileListener) first;
                String token = (String) second;
                String mobileNumber = (String) third;
                // A null listener makes this branch a no-op.
                if (quickLoginPreMobileListener != null) {
                    // TextUtils.isEmpty covers both null and "", so in either case the listener
                    // receives a fixed fallback string instead of the number.
                    quickLoginPreMobileListener.onGetMobileNumberSuccess(token,
                            TextUtils.isEmpty(mobileNumber) ? "\u8054\u901a\u65e0\u6cd5\u76f4\u63a5\u83b7\u53d6\u63a9\u7801"
                            : mobileNumber);
                    return;
                }
                return;
        }
    }
}
