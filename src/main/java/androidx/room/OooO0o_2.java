/*
 * Holds a selector and three untyped arguments, and run() casts them to the types its branch
 * expects. Type 0 forwards a database, a string and an Object array to a QueryInterceptorDatabase
 * static method. Every other type treats the arguments as a video listener dispatcher, a source
 * and a format, and notifies that dispatcher's listener.
 */
package androidx.room;

import media.VideoSource;

import util.VideoConstants;

import video.VideoListener;

import decoder.VideoFormat;

// Runs one of several posted actions with three arguments, selected by OooO0Oo.
public final class OooO0o_2 implements Runnable {
    public final int OooO0Oo;
    public final Object OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oO;

    /**
     * The selector is the third parameter, placed between the second and third arguments.
     */
    public OooO0o_2(Object first, Object second, int type, Object third) {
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
                QueryInterceptorDatabase.OooO0Oo((QueryInterceptorDatabase) first, (String) second, (Object[]) third);
                return;
            default:
                VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) first;
                VideoSource videoSource = (VideoSource) second;
                VideoFormat videoFormat = (VideoFormat) third;
                // getClass() here only dereferences the dispatcher, so a null dispatcher throws
                // before the listener is touched.
                dispatcher.getClass();
                // Read only for its class-initialization side effect.
                int sdkInt = VideoConstants.SDK_INT;
                VideoListener videoListener = dispatcher.listener;
                // The listener receives both overloads in turn: first the one-argument form, then
                // the form that also carries the format.
                videoListener.onVideoInputFormatChanged(videoSource);
                videoListener.onVideoInputFormatChanged(videoSource, videoFormat);
                return;
        }
    }
}
