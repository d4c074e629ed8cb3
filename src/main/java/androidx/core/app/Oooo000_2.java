/*
 * Static pass-through helpers that each forward one value to a platform builder or style: playback
 * metrics fields, a clip for content info, and an Icon as a notification's big picture. None
 * return anything, so callers keep using their own builder reference.
 */
package androidx.core.app;

import android.app.Notification;
import android.content.ClipData;
import android.graphics.drawable.Icon;
import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

public final class Oooo000_2 {

    public static void OooO(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static void OooO0o(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void OooOO0(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setNetworkTransferDurationMillis(durationMillis);
    }

    public static void OooOO0o(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }
}
