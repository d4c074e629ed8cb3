/*
 * Static pass-through helpers that set a single integer field on a platform builder, covering two
 * PlaybackMetrics counters or sources and the source of a ContentInfo. Each call only forwards;
 * nothing is stored.
 */
package androidx.core.app;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

public final class Oooo0_2 {

    public static void OooO0oO(PlaybackMetrics.Builder builder, int underrunCount) {
        builder.setAudioUnderrunCount(underrunCount);
    }

    public static void OooO0oo(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void OooOO0O(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
