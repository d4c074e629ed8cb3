/*
 * Groups several single-method callbacks behind one int selector, with no other state. Most of the
 * work is in fromBundle, which rebuilds player objects from Android Bundles: selector 4 gives a
 * track format, 5 request info, 7 a track group, and any other value track picker settings.
 * Optional keys fall back to a default or to null when absent, while the track group throws when
 * its nested group bundle is missing. The remaining callbacks create a named HandlerThread, test
 * frame ids, release shared source resources, pick an interpolation curve, fetch a token config or
 * notify listeners.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;

import analytics.StatsListener;

import codec.ThreadNames;

import com.bytedance.sdk.commonsdk.api.IGetNewTokenApiConfigCallback;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;
import com.bytedance.sdk.djx.net.token.TokenApiConfigUtils;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import extractor.AudioFileReader;

import functions.ValueSupplier;

import java.util.ArrayList;

import mediautil.BundleHelper;
import mediautil.EventFlags;
import mediautil.ListenerRegistry;
import mediautil.PlatformInfo;
import mediautil.ValueConsumer;

import metadata.TagDecoder;

import player.MediaEntry;
import player.PlayerApi;
import player.Storable;
import player.TrackFormat;
import player.TrackTable;

import source.FormatGroup;
import source.SharedSources;

import trackselection.TrackPicker;

import video.ColorSpec;

/**
 * Shared callback holder; {@code selector} picks which behaviour a call runs.
 */
public final class OooO0O0_2 implements Interpolator, IGetNewTokenApiConfigCallback, ListenerRegistry.Event, Storable.Creator, ListenerRegistry.IterationEndEvent, TagDecoder.FramePredicate, ValueConsumer, ValueSupplier {
    /**
     * Chooses the branch in fromBundle and getInterpolation and is folded into the thread name in
     * get; the other callbacks ignore it.
     */
    public final int selector;

    @Override
    public Storable fromBundle(Bundle bundle) {
        int i = this.selector;
        int i2 = 0;
        switch (i) {
            case 4:
                // Every missing scalar or string key below takes the matching field of this
                // default format.
                TrackFormat defaults = TrackFormat.DEFAULT;
                TrackFormat.Builder builder = new TrackFormat.Builder();
                if (bundle != null) {
                    ClassLoader classLoader = BundleHelper.class.getClassLoader();
                    int i3 = PlatformInfo.SDK_LEVEL;
                    bundle.setClassLoader(classLoader);
                }
                String string = bundle.getString(TrackFormat.KEY_ID);
                builder.id = string == null ? defaults.id : string;
                String string1 = bundle.getString(TrackFormat.KEY_LABEL);
                builder.label = string1 == null ? defaults.label : string1;
                String string2 = bundle.getString(TrackFormat.KEY_LANGUAGE);
                builder.language = string2 == null ? defaults.language : string2;
                builder.selectionFlags = bundle.getInt(TrackFormat.KEY_SELECTION_FLAGS, defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(TrackFormat.KEY_ROLE_FLAGS, defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(TrackFormat.KEY_AVERAGE_BITRATE, defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(TrackFormat.KEY_PEAK_BITRATE, defaults.peakBitrate);
                String string3 = bundle.getString(TrackFormat.KEY_CODECS);
                builder.codecs = string3 == null ? defaults.codecs : string3;
                Metadata parcelable = (Metadata) bundle.getParcelable(TrackFormat.KEY_METADATA);
                builder.metadata = parcelable == null ? defaults.metadata : parcelable;
                String string4 = bundle.getString(TrackFormat.KEY_CONTAINER_MIME_TYPE);
                builder.containerMimeType = string4 == null ? defaults.containerMimeType : string4;
                String string5 = bundle.getString(TrackFormat.KEY_SAMPLE_MIME_TYPE);
                builder.sampleMimeType = string5 == null ? defaults.sampleMimeType : string5;
                builder.maxInputSize = bundle.getInt(TrackFormat.KEY_MAX_INPUT_SIZE, defaults.maxInputSize);
                ArrayList arrayList = new ArrayList();
                // Initialization data is stored as one byte array per index, keyed "<key>_<index in base 36>".
                while (true) {
                    // The loop stops at the first missing index, so entries after a gap are
                    // dropped; with keys for 0, 1 and 3, only two arrays are read. Index 10 is
                    // written as "a".
                    byte[] byteArray = bundle.getByteArray(TrackFormat.KEY_INITIALIZATION_DATA + "_" + Integer.toString(i2, 36));
                    if (byteArray == null) {
                        builder.initializationData = arrayList;
                        // Unlike most fields, DRM data and projection data have no default
                        // fallback and stay null when absent.
                        builder.drmInitData = (DrmInitData) bundle.getParcelable(TrackFormat.KEY_DRM_INIT_DATA);
                        builder.subsampleOffsetUs = bundle.getLong(TrackFormat.KEY_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                        builder.width = bundle.getInt(TrackFormat.KEY_WIDTH, defaults.width);
                        builder.height = bundle.getInt(TrackFormat.KEY_HEIGHT, defaults.height);
                        builder.frameRate = bundle.getFloat(TrackFormat.KEY_FRAME_RATE, defaults.frameRate);
                        builder.rotationDegrees = bundle.getInt(TrackFormat.KEY_ROTATION_DEGREES, defaults.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(TrackFormat.KEY_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(TrackFormat.KEY_PROJECTION_DATA);
                        builder.stereoMode = bundle.getInt(TrackFormat.KEY_STEREO_MODE, defaults.stereoMode);
                        Bundle bundle2 = bundle.getBundle(TrackFormat.KEY_COLOR_INFO);
                        // Color info is decoded from its own nested bundle and left unset when
                        // that bundle is missing.
                        if (bundle2 != null) {
                            builder.colorInfo = (ColorSpec) ColorSpec.CREATOR.fromBundle(bundle2);
                        }
                        builder.channelCount = bundle.getInt(TrackFormat.KEY_CHANNEL_COUNT, defaults.channelCount);
                        builder.sampleRate = bundle.getInt(TrackFormat.KEY_SAMPLE_RATE, defaults.sampleRate);
                        builder.pcmEncoding = bundle.getInt(TrackFormat.KEY_PCM_ENCODING, defaults.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(TrackFormat.KEY_ENCODER_DELAY, defaults.encoderDelay);
                        builder.encoderPadding = bundle.getInt(TrackFormat.KEY_ENCODER_PADDING, defaults.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(TrackFormat.KEY_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                        builder.tileCountHorizontal = bundle.getInt(TrackFormat.KEY_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                        builder.tileCountVertical = bundle.getInt(TrackFormat.KEY_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                        builder.cryptoType = bundle.getInt(TrackFormat.KEY_CRYPTO_TYPE, defaults.cryptoType);
                        return new TrackFormat(builder);
                    }
                    arrayList.add(byteArray);
                    i2++;
                }
            case 5:
                // The Uri and the query stay null when their keys are absent.
                MediaEntry.RequestInfo.Builder requestBuilder = new MediaEntry.RequestInfo.Builder();
                requestBuilder.mediaUri = (Uri) bundle.getParcelable(MediaEntry.RequestInfo.KEY_MEDIA_URI);
                requestBuilder.searchQuery = bundle.getString(MediaEntry.RequestInfo.KEY_SEARCH_QUERY);
                bundle.getBundle(MediaEntry.RequestInfo.KEY_EXTRAS);
                return new MediaEntry.RequestInfo(requestBuilder);
            case 7:
                String groupKey = TrackTable.Group.KEY_TRACK_GROUP;
                OooO0OO creator = FormatGroup.CREATOR;
                Bundle groupBundle = bundle.getBundle(TrackTable.Group.KEY_TRACK_GROUP);
                // Throws NullPointerException when the group bundle is missing, because the group
                // cannot be rebuilt without its formats.
                groupBundle.getClass();
                FormatGroup formatGroup = (FormatGroup) creator.fromBundle(groupBundle);
                int[] intArray = bundle.getIntArray(TrackTable.Group.KEY_TRACK_SUPPORT);
                // When absent, support codes default to an all-zero array with one slot per format
                // in the group.
                int[] trackSupport = new int[formatGroup.length];
                if (intArray != null) {
                    trackSupport = intArray;
                }
                boolean[] booleanArray = bundle.getBooleanArray(TrackTable.Group.KEY_TRACK_SELECTED);
                // Likewise, no track counts as selected when the flags are absent, and adaptive
                // support defaults to false.
                boolean[] trackSelected = new boolean[formatGroup.length];
                if (booleanArray != null) {
                    trackSelected = booleanArray;
                }
                return new TrackTable.Group(formatGroup, bundle.getBoolean(TrackTable.Group.KEY_ADAPTIVE_SUPPORTED, false), trackSupport, trackSelected);
            default:
                TrackPicker.Settings defaultSettings = TrackPicker.Settings.DEFAULT;
                // Any selector other than 4, 5 and 7 decodes settings, handing every key to the
                // builder's bundle constructor.
                TrackPicker.Settings.Builder settingsBuilder = new TrackPicker.Settings.Builder(bundle);
                return new TrackPicker.Settings(settingsBuilder);
        }
    }

    /**
     * Releases the resource held by each shared source holder passed in; the selector is not
     * consulted.
     */
    @Override
    public void accept(Object obj) {
        ((SharedSources.Holder) obj).resource.release();
    }

    @Override
    public Object get() {
        // Creates but does not start a HandlerThread; its name comes from ThreadNames.label
        // applied to the selector and a fixed prefix.
        return new HandlerThread(ThreadNames.label(this.selector, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }

    /**
     * Stores only the selector; instances carry no other state.
     */
    public OooO0O0_2(int i) {
        this.selector = i;
    }

    // Accepts the frame ids COMM and MLLT; when i is 2 only the first three characters are compared.
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // The last four arguments are character codes: 67, 79, 77, 77 spell COMM and 77, 76, 76,
        // 84 spell MLLT. With i equal to 2 the fourth character is ignored, so 67, 79, 77 followed
        // by any value matches.
        OooO0O0_2 frameFilter = AudioFileReader.frameFilter;
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    @Override
    public void onIterationFinished(Object obj, EventFlags flags) {
        StatsListener statsListener = (StatsListener) obj;
    }

    @Override
    public float getInterpolation(float f) {
        // Selector 0 uses Transition.OooO0OO; every other value uses Transition.OooO0o0.
        switch (this.selector) {
            case 0:
                return Transition.OooO0OO(f);
            default:
                return Transition.OooO0o0(f);
        }
    }

    @Override
    public TokenApiConfig getNewTokenApiConfig() {
        // Delegates to TokenApiConfigUtils on each call; the selector is unused.
        return TokenApiConfigUtils.buildTokenApiConfig();
    }

    /**
     * Tells each listener it is given that the first frame was rendered, whatever the selector.
     */
    @Override
    public void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onRenderedFirstFrame();
    }
}
