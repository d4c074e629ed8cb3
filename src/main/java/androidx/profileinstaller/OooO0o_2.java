/*
 * A deferred step made of a mode, a target and one argument: run casts both objects to the types
 * that mode expects and performs a single action. The actions include starting profile
 * installation, delivering a queued player message, reporting period and audio-sink events,
 * refreshing a stream period's seek map and duration, restarting a URI load, and forwarding to
 * license or video-engine helpers. Nothing is kept between runs; every input comes from the three
 * final fields, and a mismatched mode and target fails with ClassCastException.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.view.Surface;

import com.google.android.exoplayer2.util.Log;
import com.pandora.ttlicense2.loader.LicenseReader;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.TTVideoEngineInterface;
import com.ss.ttvideoengine.strategy.StrategyManager;

import java.util.List;

import playercore.MediaSourceRegistry;
import playercore.PlaybackFailure;
import playercore.PlaybackWorker;
import playercore.QueuedMessage;

import playeraudio.AudioEvents;

import extractor.SeekIndex;

import source.PeriodSource;
import source.StreamPeriod;

import media.UriLoader;

import playerutil.PlatformInfo;

public final class OooO0o_2 implements Runnable {
    public final int OooO0Oo;
    public final Object OooO0o0;
    public final Object OooO0o;

    public OooO0o_2(int i, Object obj, Object obj2) {
        this.OooO0Oo = i;
        this.OooO0o0 = obj;
        this.OooO0o = obj2;
    }

    @Override
    public final void run() {
        Object argument = this.OooO0o;
        Object target = this.OooO0o0;
        // Data type used when the period is not live; the live case uses 7 instead.
        int defaultDataType = 1;
        boolean live = false;
        switch (this.OooO0Oo) {
            case 0:
                ProfileInstallerInitializer.OooO00o((ProfileInstallerInitializer) target, (Context) argument);
                return;
            case 1: {
                PlaybackWorker playbackWorker = (PlaybackWorker) target;
                QueuedMessage queuedMessage = (QueuedMessage) argument;
                playbackWorker.getClass();
                try {
                    synchronized (queuedMessage) {}
                    // markProcessed sits in a finally block, so the message is marked processed
                    // whether handleMessage returns or throws.
                    try {
                        queuedMessage.target.handleMessage(queuedMessage.getType(), queuedMessage.payload);
                    } finally {
                        queuedMessage.markProcessed(true);
                    }
                    return;
                } catch (PlaybackFailure playbackFailure) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", playbackFailure);
                    throw new RuntimeException(playbackFailure);
                }
            }
            case 2: {
                MediaSourceRegistry.ForwardingListener forwardingListener = (MediaSourceRegistry.ForwardingListener) target;
                Pair pair = (Pair) argument;
                // Pair.first is cast to Integer and Pair.second to a period id, so the Pair must
                // be built in that order.
                forwardingListener.this$0.eventListener.notifyPeriod((Integer) pair.first, (PeriodSource.PeriodId) pair.second);
                return;
            }
            case 3: {
                AudioEvents.Dispatcher dispatcher = (AudioEvents.Dispatcher) target;
                Exception exception = (Exception) argument;
                dispatcher.getClass();
                int apiLevel = PlatformInfo.apiLevel;
                // The sink error is forwarded to the dispatcher's listener as received.
                dispatcher.listener.onAudioSinkError(exception);
                return;
            }
            case 4: {
                com.google.android.exoplayer2.drm.OooO_2.OooO00o_2 eventDispatcher = (com.google.android.exoplayer2.drm.OooO_2.OooO00o_2) target;
                ((com.google.android.exoplayer2.drm.OooO_2) argument).OooO0Oo(eventDispatcher.OooO00o, eventDispatcher.OooO0O0);
                return;
            }
            case 5: {
                StreamPeriod streamPeriod = (StreamPeriod) target;
                SeekIndex seekIndex = (SeekIndex) argument;
                // -9223372036854775807L marks an unset time
                streamPeriod.seekMap = streamPeriod.headers == null ? seekIndex : new SeekIndex.Unseekable(-9223372036854775807L);
                // Duration is taken from the supplied index even when the stored map was replaced.
                streamPeriod.durationUs = seekIndex.getDurationUs();
                // Live only when the length is unknown and the duration is unset. Example:
                // lengthKnown false with an unset duration gives live true and data type 7, while
                // a known length always gives data type 1.
                if (!streamPeriod.lengthKnown && seekIndex.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
                streamPeriod.live = live;
                streamPeriod.dataType = live ? 7 : defaultDataType;
                long durationUs = streamPeriod.durationUs;
                boolean seekable = seekIndex.isSeekable();
                boolean isLive = streamPeriod.live;
                ((source.StreamSource) streamPeriod.listener).onSourceInfoChanged(durationUs, seekable, isLive);
                // finishPrepare runs only on the first update; later seek-map updates just refresh
                // the fields and notify the source.
                if (!streamPeriod.prepared) {
                    streamPeriod.finishPrepare();
                }
                return;
            }
            case 6: {
                UriLoader.Session session = (UriLoader.Session) target;
                Uri uri = (Uri) argument;
                // The pending flag is cleared before load, so the session no longer reports a
                // pending load once this load begins.
                session.pendingLoad = false;
                session.load(uri);
                return;
            }
            case 7:
                LicenseReader.OooO0O0((LicenseReader.Callback) target, (LicenseReader.Request) argument);
                return;
            case 8:
                TTVideoEngineImpl.OooO0oO((TTVideoEngineImpl) target, (Surface) argument);
                return;
            case 9:
                // The argument list is passed through untouched.
                StrategyManager.OooO((StrategyManager) target, (List) argument);
                return;
            default:
                StrategyManager.OooO0oO((StrategyManager) target, (TTVideoEngineInterface) argument);
                return;
        }
    }
}
