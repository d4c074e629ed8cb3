/*
 * Carries a selector and two untyped arguments for deferred work, and each branch casts the pair
 * to its own types. Most branches pass both arguments straight to a static method. Type 2 notifies
 * a video listener through its dispatcher, and type 3 replaces the texture and surface held by a
 * SphericalGLSurfaceView. Any type other than 0 to 6 ends in the BannerViewPager branch.
 */
package androidx.room;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.extension.ViewExtKt$updatePagerHeightForChild$1;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.hjq.permissions.PermissionHandler;
import com.ss.ttvideoengine.SubDesInfoModelProvider;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import util.VideoConstants;

import video.VideoListener;

import decoder.VideoDecoderCounters;

// Runs one of several posted actions with two arguments, selected by OooO0Oo.
public final class OooOO0O_2 implements Runnable {
    public final int OooO0Oo;
    public final Object OooO0o0;
    public final Object OooO0o;

    public OooOO0O_2(int type, Object first, Object second) {
        this.OooO0Oo = type;
        this.OooO0o0 = first;
        this.OooO0o = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.OooO0Oo;
        Object second = this.OooO0o;
        Object first = this.OooO0o0;
        // Type 1 is the only branch whose static method belongs to neither argument's class; it
        // takes a View and the ViewPager2 to measure against.
        switch (type) {
            case 0:
                QueryInterceptorDatabase.OooO((QueryInterceptorDatabase) first, (String) second);
                return;
            case 1:
                ViewExtKt$updatePagerHeightForChild$1.measureAndSetHeight((View) first, (ViewPager2) second);
                return;
            case 2:
                VideoListener.Dispatcher dispatcher = (VideoListener.Dispatcher) first;
                VideoDecoderCounters videoDecoderCounters = (VideoDecoderCounters) second;
                dispatcher.getClass();
                // Read only for its class-initialization side effect.
                int sdkInt = VideoConstants.SDK_INT;
                // The counters object is passed to the listener unchanged.
                dispatcher.listener.onVideoEnabled(videoDecoderCounters);
                return;
            case 3:
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) first;
                SurfaceTexture texture = (SurfaceTexture) second;
                // The current texture and surface are read before their fields are overwritten, so
                // they can still be released further down.
                SurfaceTexture oldTexture = view.OooOO0;
                Surface oldSurface = view.OooOO0O;
                // The new Surface wraps the incoming texture and becomes the view's current
                // surface alongside it.
                Surface surface = new Surface(texture);
                view.OooOO0 = texture;
                view.OooOO0O = surface;
                // Listeners learn of the new surface before the old texture and surface are
                // released.
                for (SphericalGLSurfaceView.OooO0O0_2 surfaceListener : view.OooO0Oo) {
                    surfaceListener.OooO00o(surface);
                }
                // Release the previous texture and surface once the new ones are in place.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                // Each release is null-checked on its own, because either old value may be unset.
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            case 4:
                PermissionHandler.OooO0OO((PermissionHandler) first, (List) second);
                return;
            case 5:
                TTVideoEngineImpl.OooOO0((TTVideoEngineImpl) first, (SubDesInfoModelProvider) second);
                return;
            case 6:
                PreRenderController.OooO00o((PreRenderController) first, (TTVideoEngine) second);
                return;
            // Negative types also land here, so the first argument must then be a BannerViewPager
            // and the second a List.
            default:
                BannerViewPager.OooO00o((BannerViewPager) first, (List) second);
                return;
        }
    }
}
