/*
 * A completion callback bound to one PlayerView. When the media player finishes, it checks the
 * view's loop flag and calls the view's own start method again. If the flag is off, it does
 * nothing.
 */
package widget.events;

import android.media.MediaPlayer;

import com.netease.nis.quicklogin.view.PlayerView;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

  public final PlayerView playerView;

  public PlayerCompletionListener(final PlayerView playerView) {
    this.playerView = playerView;
  }

  @Override
  public final void onCompletion(final MediaPlayer mp) {
    // Playback restarts on completion only while loop is set.
    if (playerView.loop) {
      playerView.start();
    }
  }
}
