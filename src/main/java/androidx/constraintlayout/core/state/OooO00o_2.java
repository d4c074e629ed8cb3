/*
 * Bundles several single-method callbacks into one object that holds an int selector and a target
 * captured at construction. Each callback casts target to the type it needs and forwards the call
 * to a method elsewhere, so an instance only works for the callbacks whose expected type matches
 * its target. Only get and invoke branch on selector; score, onItemClick, create, getInterpolation
 * and onApplyWindowInsets ignore it.
 */
package androidx.constraintlayout.core.state;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import codec.CodecInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.frame.base.BaseDialogFragment;
import com.solvenia.tj.ui.search.SearchActivity;

import functions.ValueSupplier;

import java.util.regex.Pattern;

import mediautil.ListenerRegistry;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import player.PlaybackSnapshot;
import player.PlayerApi;
import player.PlayerEngine;
import player.PlayerHost;
import player.PlayerResource;
import player.TrackFormat;

import source.SourceHooks;

/**
 * Shared callback holder; {@code selector} picks which behaviour a call runs and
 * {@code target} is the object the callback works on.
 */
public final class OooO00o_2 implements Interpolator, OnApplyWindowInsetsListener, PlayerEngine.Hook, ListenerRegistry.Event, codec.CodecSelector.ScoreFunction, SourceHooks.Callback, clicks.ItemListener, EventListener.Factory, ValueSupplier {
    /**
     * Read only by get and invoke, and fixed for the object's lifetime.
     */
    public final int selector;
    /**
     * Cast on every call, so a target of the wrong type fails with ClassCastException when the
     * callback runs, not at construction.
     */
    public final Object target;

    @Override
    public int score(Object obj) {
        TrackFormat format = (TrackFormat) this.target;
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = codec.CodecSelector.PROFILE_PATTERN;
        // Throws NullPointerException when the candidate is null, before any comparison is made.
        codecInfo.getClass();
        String str = format.sampleMimeType;
        String str2 = codecInfo.mimeType;
        // A codec counts only if its MIME type equals the format's sample MIME type or the
        // alternative one; any other type scores 0 without a support check.
        if (!(str2.equals(str) || str2.equals(codec.CodecSelector.alternativeMimeType(format)))) {
            return 0;
        }
        return codecInfo.isFormatSupported(format, false) ? 1 : 0;
    }

    @Override
    public Object get() {
        int i = this.selector;
        Object obj = this.target;
        // Selector 0 returns target itself; every other value reads component from target as a
        // PlayerEngine.
        switch (i) {
            case 0:
                return (PlayerResource) obj;
            default:
                return ((PlayerEngine) obj).component;
        }
    }

    @Override
    public void invoke(Object obj) {
        int i = this.selector;
        Object obj2 = this.target;
        switch (i) {
            // Selector 3 reports playWhenReady and playbackState from the snapshot; any other
            // value treats target as a cue list and sends onCues instead.
            case 3:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) obj2;
                PlayerApi.Listener listener = (PlayerApi.Listener) obj;
                int i2 = PlayerHost.stateCode;
                listener.onPlayerStateChanged(snapshot.playWhenReady, snapshot.playbackState);
                return;
            default:
                text.CueList cues = (text.CueList) obj2;
                ((PlayerApi.Listener) obj).onCues(cues);
                return;
        }
    }

    public OooO00o_2(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchActivity.onResultItemClick((SearchActivity) this.target, baseQuickAdapter, view, i);
    }

    @Override
    public EventListener create(Call call) {
        return Util.OooO0O0((EventListener) this.target, call);
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.OooO0o((String) this.target, f);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return BaseDialogFragment.applyWindowInsets((BaseDialogFragment) this.target, view, windowInsetsCompat);
    }
}
