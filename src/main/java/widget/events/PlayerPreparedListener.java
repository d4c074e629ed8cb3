/*
 * Once a PlayerView's media player is prepared, installs an info listener that makes the view's
 * background fully transparent when the first video frame renders. The background stays visible
 * until video actually shows.
 */
package widget.events;

import android.media.MediaPlayer;

import com.netease.nis.quicklogin.view.PlayerView;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

  public final PlayerView playerView;

  public PlayerPreparedListener(final PlayerView playerView) {
    this.playerView = playerView;
  }

  @Override
  public final void onPrepared(final MediaPlayer mp) {
    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
      @Override
      public final boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
        // 回调开始播放事件，表示视频已经开始播放
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
          // 开始播放了再把背景设置为透明
          playerView.setBackgroundColor(0x00000000);
        }
        // Returning true reports every info event as handled, not only the rendering-start event.
        return true;
      }
    });
  }
}
