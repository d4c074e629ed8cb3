/*
 * Uses the same kind-and-target pattern as its sibling dispatcher: one instance implements several
 * callback interfaces, and target is cast to whatever the fired callback needs. Player-side
 * callbacks update frame-release timing from the display, push playback progress to the music
 * service's listeners, and report metadata, available commands or device info to player listeners.
 * UI callbacks forward item clicks, activity results, login clicks and surface changes to static
 * handlers on the target. Only invoke branches on kind.
 */
package app.ui.dispatch;

import android.view.Display;
import android.view.Surface;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.frame.permission.PermissionFragment;
import com.google.android.exoplayer2.util.Log;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.solvenia.tj.player.MusicPlayerService;
import com.solvenia.tj.ui.login.OauthActivity;
import com.solvenia.tj.ui.video.AllVideoFragment;

import listener.ItemClickHandler;

import playback.ClientInfo;
import playback.MediaDetails;
import playback.PlayerApi;
import playback.PlayerCore;

import player.progress.ProgressListener;

import rx.ValueConsumer;

import util.ListenerList;

import video.FrameReleaseHelper;

public final class PlayerEventDispatcher implements ActivityResultCallback, ListenerList.Event, FrameReleaseHelper.DisplayHelper.Listener, VideoSurface.OnSetSurfaceListener, ValueConsumer, ClickEventListener, ItemClickHandler {
    public final int kind;
    public final Object target;

    public PlayerEventDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * At 60 Hz the duration is 1e9 / 60, truncated to 16,666,666 ns, and the offset is 16,666,666
     * * 80 / 100 = 13,333,332 ns. Multiplying before dividing keeps integer precision.
     */
    public final void onDefaultDisplayChanged(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        if (display != null) {
            helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate());
            // Offset is 80% of the vsync interval
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, duration and offset are both set to the same fixed negative value
            // instead of being computed.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final void accept(Object obj) {
        MusicPlayerService musicPlayerService = (MusicPlayerService) this.target;
        Long l = (Long) obj;
        MusicPlayerService musicPlayerService2 = MusicPlayerService.instance;
        // For each tick, every registered listener receives the current position and duration from
        // the target service. Both values are queried again inside each iteration, and the list
        // size is re-read on every pass.
        for (int i = 0; i < MusicPlayerService.progressListeners.size(); i++) {
            ((ProgressListener) MusicPlayerService.progressListeners.get(i)).onProgressUpdate(musicPlayerService.getCurrentPosition(), musicPlayerService.getDuration());
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 sends media metadata, and kind 2 sends the PlayerCore's availableCommands. Any
        // other kind sends device info, so the target must then be a ClientInfo.
        switch (this.kind) {
            case 1:
                MediaDetails mediaDetails = (MediaDetails) this.target;
                PlayerApi.Listener listener = (PlayerApi.Listener) obj;
                int counter = PlayerCore.counter;
                listener.onMediaMetadataChanged(mediaDetails);
                return;
            case 2:
                PlayerCore playerCore = (PlayerCore) this.target;
                ((PlayerApi.Listener) obj).onAvailableCommandsChanged(playerCore.availableCommands);
                return;
            default:
                ClientInfo clientInfo = (ClientInfo) this.target;
                ((PlayerApi.Listener) obj).onDeviceInfoChanged(clientInfo);
                return;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores kind; target must be an AllVideoFragment.
        AllVideoFragment.handleItemClick((AllVideoFragment) this.target, baseQuickAdapter, view, i);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Unlike the other dispatcher, which casts to a Map, this one casts the result to
        // ActivityResult and routes it to a different PermissionFragment handler.
        PermissionFragment.handleActivityResult((PermissionFragment) this.target, (ActivityResult) obj);
    }

    @Override
    public final void onClick(int i, int i2) {
        // Both click codes are forwarded unchanged to the login screen's handler.
        OauthActivity.handleLoginClick((OauthActivity) this.target, i, i2);
    }

    @Override
    public final int onSetSurface(VideoSurface videoSurface, Surface surface) {
        // The int that onSetSurface returns comes directly from the engine's static helper.
        return TTVideoEngineImpl.OooOO0O((TTVideoEngineImpl) this.target, videoSurface, surface);
    }
}
