/*
 * One callback object standing in for many listener interfaces: it holds a mode and a single
 * target, and each interface method casts the target to the type it needs and forwards the call.
 * Only onItemChildClick and invoke read the mode; the other methods ignore it. An instance
 * therefore has to be built with a target matching whichever interface it is registered as, or
 * that method's cast throws ClassCastException.
 */
package androidx.core.view.inputmethod;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.drm.OooO_2;
import com.google.android.exoplayer2.source.rtsp.OooO0O0_2;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.preload.PreloadListener;
import com.solvenia.tj.ui.manage.ManageSongActivity;
import com.solvenia.tj.widget.PlayListDialog;

import playercore.PlayerContract;
import playercore.PlayerEngine;

import playeraudio.AudioAttrs;

import playerutil.Dispatchers;
import playerutil.ItemCallback;

import callback.ResultCallback;

import events.EventSet;

public final class OooO00o_2 implements InputConnectionCompat.OnCommitContentListener, Dispatchers.Action, ItemCallback,
        OooO0O0_2.OooO00o_2, EventSet.Event, CanvasCompat.CanvasOperation, PreloadListener, ResultCallback,
        handlers.TaskHandler {
    /**
     * Target whose type depends on which callback fires; it is cast fresh on every call.
     */
    public final Object OooO0o0;
    /**
     * Selector read only by onItemChildClick and invoke; the other callbacks ignore it.
     */
    public final int OooO0Oo;

    public OooO00o_2(int i, Object obj) {
        this.OooO0Oo = i;
        this.OooO0o0 = obj;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Mode 10 sends the click to ManageSongActivity, and every other mode falls through to
        // PlayListDialog, so the target must be a PlayListDialog for any mode other than 10.
        switch (this.OooO0Oo) {
            case 10:
                ManageSongActivity.onItemChildClick((ManageSongActivity) this.OooO0o0, baseQuickAdapter, view, i);
                return;
            default:
                PlayListDialog.onItemChildClick((PlayListDialog) this.OooO0o0, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Here the stored object is the exception itself, and each listener passed to accept is
        // handed that same exception through OooO0o0.
        Exception exception = (Exception) this.OooO0o0;
        ((OooO_2.OooO00o_2) obj).OooO0o0(exception);
    }

    @Override
    public final void invoke(Object obj) {
        // Mode 1 forwards audio attributes, mode 2 forwards media metadata, and any other mode
        // reports loaded DRM keys; the target type must match the mode.
        switch (this.OooO0Oo) {
            case 1: {
                AudioAttrs audioAttrs = (AudioAttrs) this.OooO0o0;
                PlayerContract.Listener listener = (PlayerContract.Listener) obj;
                int sharedState = PlayerEngine.sharedState;
                listener.onAudioAttributesChanged(audioAttrs);
                return;
            }
            case 2: {
                PlayerEngine.InnerListener innerListener = (PlayerEngine.InnerListener) this.OooO0o0;
                ((PlayerContract.Listener) obj).onMediaMetadataChanged(innerListener.this$0.mediaMetadata);
                return;
            }
            default: {
                drmevents.KeyLoadListener.LoadInfo loadInfo = (drmevents.KeyLoadListener.LoadInfo) this.OooO0o0;
                ((drmevents.KeyLoadListener) obj).onDrmKeysLoaded(loadInfo);
                return;
            }
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The stored view is passed with the commit arguments, and the helper's boolean result is
        // returned unchanged to the input connection.
        return InputConnectionCompat.OooO00o((View) this.OooO0o0, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onResult(int i, String str) {
        // Result code and message are forwarded unchanged to the captured StrategyManager.
        StrategyManager.OooO0o((StrategyManager) this.OooO0o0, i, str);
    }

    @Override
    public final void run(Canvas canvas) {
        MaskableFrameLayout.OooO00o((MaskableFrameLayout) this.OooO0o0, canvas);
    }
}
