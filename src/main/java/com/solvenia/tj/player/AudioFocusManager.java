/*
 * Ties playback to system audio focus and media buttons. The constructor creates a MediaSession,
 * enables the MediaButtonIntentReceiver component, registers it with AudioManager, and points the
 * session's media button receiver at a PendingIntent for that component. requestAudioFocus asks
 * for AUDIOFOCUS_GAIN through AudioFocusRequest on API 26 and above and through the stream-based
 * call below that, then logs the result. Every focus change is sent to the PlaybackHandler as
 * message 12 with the status in arg1. requestAudioFocus uses audioManager, so the constructor must
 * have finished first.
 */
package com.solvenia.tj.player;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.Build;
import android.util.Log;

public final class AudioFocusManager {
    public AudioManager audioManager;
    public MediaSession mediaSession;
    public ComponentName mediaButtonComponent;
    public final MusicPlayerService.PlaybackHandler handler;

    public AudioFocusManager(Context context, MusicPlayerService.PlaybackHandler handler) {
        this.handler = handler;
        mediaSession = new MediaSession(context, "AudioAndFocusManager");
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaButtonComponent = new ComponentName(context.getPackageName(), MediaButtonIntentReceiver.class.getName());
        // DONT_KILL_APP lets the component be enabled without the system stopping the running app.
        context.getPackageManager().setComponentEnabledSetting(mediaButtonComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        audioManager.registerMediaButtonEventReceiver(mediaButtonComponent);

        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonComponent);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this
        // intent, and FLAG_IMMUTABLE stops receivers from changing its contents.
        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mediaSession.setMediaButtonReceiver(mediaPendingIntent);
    }

    public final void requestAudioFocus() {
        // The flag is true only from API 26, the first level that has AudioFocusRequest.
        boolean hasFucosFlag = false;
        if (Build.VERSION.SDK_INT >= 26) {
            hasFucosFlag = true;
        }
        AudioManager.OnAudioFocusChangeListener audioFocusListener = this.audioFocusListener;
        if (hasFucosFlag) {
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(audioFocusListener)
                    .build();
            int request = audioManager.requestAudioFocus(focusRequest);
            // Delayed gain is not enabled on the builder, so the result is either granted or
            // failed, and only a grant is logged here.
            if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Log.e("@@", "requestAudioFocus=true");
            }
        } else {
            // The listener is a final field set when the object is built, so this check does not
            // stop the request once construction is done.
            if (audioFocusListener != null) {
                int audioFocus = audioManager.requestAudioFocus(
                        audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
                );
                Log.e("@@", "requestAudioFocus=" + (audioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED));
            }
        }
    }

    /**
     * Shared by both request paths so the same handler gets changes whatever the API level.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public final void onAudioFocusChange(int status) {
            Log.e("OnAudioFocusChangeListener", status + "---");
            // A transient loss, AUDIOFOCUS_LOSS_TRANSIENT (-2), arrives as what 12, arg1 -2, arg2
            // 0.
            handler.obtainMessage(12, status, 0).sendToTarget();
        }
    };
}
