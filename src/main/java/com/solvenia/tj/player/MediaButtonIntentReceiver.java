/*
 * Turns media-button broadcasts into calls on the static MusicPlayerService.instance, so a key has
 * an effect only while that service is alive. Only key-down events count, so one press acts once
 * and not on both its down and up events.
 */
package com.solvenia.tj.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * The media buttons (headset, Bluetooth remote) that AudioFocusManager registers: each key press
 * goes to the running music service; with no service running there is nothing to control.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MusicPlayerService service = MusicPlayerService.instance;
        if (service == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        // The headset's single hook button toggles like play/pause. Next passes false because the
        // user asked for the skip rather than the song ending. Any other key is ignored.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                service.playPause();
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                service.resume();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                service.pause();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                service.next(false);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                service.previous();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                service.stop();
                break;
            default:
                break;
        }
    }
}
