/*
 * One class stands in for many single-method listener interfaces, so a single instance can be
 * registered as whichever callback a caller needs. The constructor stores a kind code and a target
 * object. Most callbacks ignore kind, cast target to the one type they expect, and forward to a
 * method on that type or to a static helper that takes it. Only invoke and onItemChildClick branch
 * on kind. Because the target is cast only when a callback fires, pairing an instance with the
 * wrong target type fails at that moment with a ClassCastException rather than at construction.
 */
package app.ui.dispatch;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.frame.permission.PermissionFragment;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.ss.ttvideoengine.strategy.preload.PreloadListener;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload;
import com.solvenia.tj.ui.main.MainActivity;
import com.solvenia.tj.ui.mine.MineFragment;
import com.solvenia.tj.ui.search.SearchActivity;
import com.solvenia.tj.ui.vip.VipActivity;
import com.solvenia.tj.widget.SildingFinishLayout;

import java.util.Map;

import drm.DrmEventListener;

import extractor.ReportStep;
import extractor.TimeSeeker;

import listener.ItemActionHandler;
import listener.ItemChildClickHandler;

import playback.PlaybackStatus;
import playback.PlayerApi;
import playback.PlayerCore;

import selection.TrackSelectionSettings;

import util.LaunchEngine;
import util.ListenerList;
import util.VideoConstants;

public final class ListenerEventDispatcher implements ActivityResultCallback, ListenerList.FinishedEvent, ListenerList.Event, TimeSeeker.TimeConverter, AccessibilityViewCommand, PreloadListener, ItemChildClickHandler, SildingFinishLayout.OnFinishListener, ItemActionHandler {
    /**
     * Read only by invoke (2, 3, otherwise DRM) and onItemChildClick (8, 9, otherwise VIP).
     */
    public final int kind;
    /**
     * Its required type depends on which interface method will be called, and for invoke and
     * onItemChildClick also on kind.
     */
    public final Object target;

    public ListenerEventDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Converts j to a frame index using j * sampleRate / 1,000,000, with 0 and frameCount - 1
     * passed to constrainValue as the bounds. For example, j = 1,500,000 with sampleRate 48000
     * gives 72000 before the bounds are applied. Multiplying before dividing keeps the fractional
     * part of j / 1,000,000 from being lost.
     */
    @Override
    public final long toTargetTime(long j) {
        ReportStep reportStep = (ReportStep) this.target;
        return VideoConstants.constrainValue(j * reportStep.sampleRate / 1000000, 0L, reportStep.frameCount - 1);
    }

    @Override
    public final void onIterationFinished(Object obj, LaunchEngine launchEngine) {
        // The player delivered to the listener is the player field of the PlayerCore target,
        // paired with an Events object built from the engine that finished the iteration.
        PlayerCore playerCore = (PlayerCore) this.target;
        PlayerApi.Listener listener = (PlayerApi.Listener) obj;
        int counter = PlayerCore.counter;
        listener.onEvents(playerCore.player, new PlayerApi.Events(launchEngine));
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 2 reports a loading change and kind 3 reports track selection parameters. Every
        // other kind falls through to the DRM branch, which requires a DrmEventListener argument.
        switch (this.kind) {
            case 2:
                PlaybackStatus playbackStatus = (PlaybackStatus) this.target;
                PlayerApi.Listener listener = (PlayerApi.Listener) obj;
                int counter = PlayerCore.counter;
                // Both the older and the newer loading callback receive the same isLoading flag,
                // so a listener that implements either one is notified.
                listener.onLoadingChanged(playbackStatus.isLoading);
                listener.onIsLoadingChanged(playbackStatus.isLoading);
                return;
            case 3:
                TrackSelectionSettings trackSelectionSettings = (TrackSelectionSettings) this.target;
                PlayerApi.Listener listener2 = (PlayerApi.Listener) obj;
                int counter2 = PlayerCore.counter;
                listener2.onTrackSelectionParametersChanged(trackSelectionSettings);
                return;
            default:
                // The dispatcher itself is passed to onDrmKeysRestored, so target must be a
                // DrmEventListener.Dispatcher.
                DrmEventListener.Dispatcher dispatcher = (DrmEventListener.Dispatcher) this.target;
                ((DrmEventListener) obj).onDrmKeysRestored(dispatcher);
                return;
        }
    }

    @Override
    public final void onFinish() {
        // Ignores kind; target must be the SearchActivity whose sliding layout finished.
        SearchActivity.handleSlideFinish((SearchActivity) this.target);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Forwards the adapter, view and position unchanged to the screen's own static handler.
        switch (this.kind) {
            case 8:
                MainActivity.handleItemClick((MainActivity) this.target, baseQuickAdapter, view, i);
                return;
            case 9:
                MineFragment.handleItemClick((MineFragment) this.target, baseQuickAdapter, view, i);
                return;
            default:
                // Any kind other than 8 or 9 reaches this branch, so the target must then be a
                // VipActivity.
                VipActivity.handleItemClick((VipActivity) this.target, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The activity result arrives as Object and is cast to a raw Map before the permission
        // fragment handles it.
        PermissionFragment.handlePermissionResult((PermissionFragment) this.target, (Map) obj);
    }

    @Override
    public final void onResult(int i, String str) {
        // Passes the result code and string straight through to the static helper with the
        // StrategyPreload target.
        StrategyPreload.OooO00o((StrategyPreload) this.target, i, str);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The accessibility command's success flag is whatever the drag handle's static helper
        // returns.
        return BottomSheetDragHandleView.OooO00o((BottomSheetDragHandleView) this.target, view, commandArguments);
    }
}
