/*
 * Groups several single-method callbacks behind one int selector. fromBundle rebuilds player
 * values from Android Bundles: selector 2 gives a favorite rating, 3 media details, 5 a thumbs
 * rating, 8 a format group, and any other value a track selection rule. Ratings check their type
 * tag and selection rules check their required fields, and a mismatch fails the argument check.
 * get returns a new buffer policy for selector 0 and otherwise a random text id. The other
 * callbacks ignore the selector: one reports a timeout failure to a listener, and the rest
 * delegate to a single static or instance method.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import analytics.SessionTracker;

import collect.ArrayFrozenList;
import collect.FrozenCollection;
import collect.FrozenList;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import functions.ValueSupplier;

import java.util.ArrayList;

import mediautil.BundleHelper;
import mediautil.Checks;
import mediautil.ListenerRegistry;
import mediautil.ValueConsumer;

import player.BufferPolicy;
import player.FavoriteRating;
import player.MediaDetails;
import player.PlaybackFailure;
import player.PlayerApi;
import player.PlayerHost;
import player.Storable;
import player.ThumbsRating;
import player.TimeoutFailure;
import player.TrackFormat;
import player.UserRating;

import source.FormatGroup;

import trackselection.TrackPicker;

/**
 * Shared callback holder; {@code selector} picks which behaviour a call runs.
 */
public final class OooO0OO implements Interpolator, ListenerRegistry.Event, Storable.Creator, ValueConsumer, ShapeAppearanceModel.CornerSizeUnaryOperator, ValueSupplier {
    /**
     * Only fromBundle and get branch on it.
     */
    public final int selector;

    @Override
    public Storable fromBundle(Bundle bundle) {
        int i = this.selector;
        boolean z = true;
        switch (i) {
            case 2:
                String str = FavoriteRating.KEY_RATED;
                // z is still true here, so the check passes only when the stored rating type is 0;
                // a missing type reads as -1 and fails.
                Checks.checkArgument(bundle.getInt(UserRating.KEY_TYPE, -1) != 0 ? false : z);
                // An unrated bundle yields the no-argument rating, so the favorite flag is read
                // only when rated is true.
                if (bundle.getBoolean(FavoriteRating.KEY_RATED, false)) {
                    return new FavoriteRating(bundle.getBoolean(FavoriteRating.KEY_FAVORITE, false));
                }
                return new FavoriteRating();
            case 3:
                MediaDetails.Builder detailsBuilder = new MediaDetails.Builder();
                // Text fields read with getCharSequence stay null when their keys are absent.
                detailsBuilder.title = bundle.getCharSequence(MediaDetails.KEY_TITLE);
                detailsBuilder.artist = bundle.getCharSequence(MediaDetails.KEY_ARTIST);
                detailsBuilder.albumTitle = bundle.getCharSequence(MediaDetails.KEY_ALBUM_TITLE);
                detailsBuilder.albumArtist = bundle.getCharSequence(MediaDetails.KEY_ALBUM_ARTIST);
                detailsBuilder.displayTitle = bundle.getCharSequence(MediaDetails.KEY_DISPLAY_TITLE);
                detailsBuilder.subtitle = bundle.getCharSequence(MediaDetails.KEY_SUBTITLE);
                detailsBuilder.description = bundle.getCharSequence(MediaDetails.KEY_DESCRIPTION);
                byte[] byteArray = bundle.getByteArray(MediaDetails.KEY_ARTWORK_DATA);
                String str2 = MediaDetails.KEY_ARTWORK_DATA_TYPE;
                // containsKey keeps an absent type as null rather than letting getInt report 0.
                Integer valueOf = bundle.containsKey(str2) ? Integer.valueOf(bundle.getInt(str2)) : null;
                // The artwork bytes are cloned, so later changes to the bundle's array do not
                // reach the builder.
                detailsBuilder.artworkData = byteArray != null ? (byte[]) byteArray.clone() : null;
                detailsBuilder.artworkDataType = valueOf;
                detailsBuilder.artworkUri = (Uri) bundle.getParcelable(MediaDetails.KEY_ARTWORK_URI);
                detailsBuilder.writer = bundle.getCharSequence(MediaDetails.KEY_WRITER);
                detailsBuilder.composer = bundle.getCharSequence(MediaDetails.KEY_COMPOSER);
                detailsBuilder.conductor = bundle.getCharSequence(MediaDetails.KEY_CONDUCTOR);
                detailsBuilder.genre = bundle.getCharSequence(MediaDetails.KEY_GENRE);
                detailsBuilder.compilation = bundle.getCharSequence(MediaDetails.KEY_COMPILATION);
                detailsBuilder.station = bundle.getCharSequence(MediaDetails.KEY_STATION);
                detailsBuilder.extras = bundle.getBundle(MediaDetails.KEY_EXTRAS);
                String str3 = MediaDetails.KEY_USER_RATING;
                // Each rating is decoded only when its key exists and maps to a non-null nested
                // bundle; otherwise the builder keeps its own value.
                if (bundle.containsKey(str3)) {
                    Bundle bundle2 = bundle.getBundle(str3);
                    if (bundle2 != null) {
                        detailsBuilder.userRating = (UserRating) UserRating.CREATOR.fromBundle(bundle2);
                    }
                }
                String str4 = MediaDetails.KEY_OVERALL_RATING;
                if (bundle.containsKey(str4)) {
                    Bundle bundle3 = bundle.getBundle(str4);
                    if (bundle3 != null) {
                        detailsBuilder.overallRating = (UserRating) UserRating.CREATOR.fromBundle(bundle3);
                    }
                }
                String str5 = MediaDetails.KEY_TRACK_NUMBER;
                // From here on, numeric and boolean fields are assigned only when present, so
                // absent keys leave the builder's fields untouched instead of writing 0 or false.
                if (bundle.containsKey(str5)) {
                    detailsBuilder.trackNumber = bundle.getInt(str5);
                }
                String str6 = MediaDetails.KEY_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(str6)) {
                    detailsBuilder.totalTrackCount = bundle.getInt(str6);
                }
                String str7 = MediaDetails.KEY_FOLDER_TYPE;
                if (bundle.containsKey(str7)) {
                    detailsBuilder.folderType = bundle.getInt(str7);
                }
                String str8 = MediaDetails.KEY_IS_BROWSABLE;
                if (bundle.containsKey(str8)) {
                    detailsBuilder.isBrowsable = bundle.getBoolean(str8);
                }
                String str9 = MediaDetails.KEY_IS_PLAYABLE;
                if (bundle.containsKey(str9)) {
                    detailsBuilder.isPlayable = bundle.getBoolean(str9);
                }
                String str10 = MediaDetails.KEY_RECORDING_YEAR;
                if (bundle.containsKey(str10)) {
                    detailsBuilder.recordingYear = bundle.getInt(str10);
                }
                String str11 = MediaDetails.KEY_RECORDING_MONTH;
                if (bundle.containsKey(str11)) {
                    detailsBuilder.recordingMonth = bundle.getInt(str11);
                }
                String str12 = MediaDetails.KEY_RECORDING_DAY;
                if (bundle.containsKey(str12)) {
                    detailsBuilder.recordingDay = bundle.getInt(str12);
                }
                String str13 = MediaDetails.KEY_RELEASE_YEAR;
                if (bundle.containsKey(str13)) {
                    detailsBuilder.releaseYear = bundle.getInt(str13);
                }
                String str14 = MediaDetails.KEY_RELEASE_MONTH;
                if (bundle.containsKey(str14)) {
                    detailsBuilder.releaseMonth = bundle.getInt(str14);
                }
                String str15 = MediaDetails.KEY_RELEASE_DAY;
                if (bundle.containsKey(str15)) {
                    detailsBuilder.releaseDay = bundle.getInt(str15);
                }
                String str16 = MediaDetails.KEY_DISC_NUMBER;
                if (bundle.containsKey(str16)) {
                    detailsBuilder.discNumber = bundle.getInt(str16);
                }
                String str17 = MediaDetails.KEY_TOTAL_DISC_COUNT;
                if (bundle.containsKey(str17)) {
                    detailsBuilder.totalDiscCount = bundle.getInt(str17);
                }
                String str18 = MediaDetails.KEY_MEDIA_TYPE;
                if (bundle.containsKey(str18)) {
                    detailsBuilder.mediaType = bundle.getInt(str18);
                }
                return new MediaDetails(detailsBuilder);
            case 5:
                String str19 = ThumbsRating.KEY_RATED;
                // Same tag check as the favorite rating, but here the stored type must be 3.
                Checks.checkArgument(bundle.getInt(UserRating.KEY_TYPE, -1) != 3 ? false : z);
                if (bundle.getBoolean(ThumbsRating.KEY_RATED, false)) {
                    return new ThumbsRating(bundle.getBoolean(ThumbsRating.KEY_THUMBS_UP, false));
                }
                return new ThumbsRating();
            case 8:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(FormatGroup.KEY_FORMATS);
                FrozenCollection formats;
                // A missing format list becomes an empty list, and a missing id uses an empty
                // default.
                if (parcelableArrayList == null) {
                    FrozenList.Cursor emptyCursor = FrozenList.EMPTY_CURSOR;
                    formats = ArrayFrozenList.EMPTY;
                } else {
                    // Decodes the list with TrackFormat.CREATOR through BundleHelper.
                    formats = BundleHelper.fromBundleList(TrackFormat.CREATOR, parcelableArrayList);
                }
                // The frozen collection is copied into an array of track formats for the group
                // constructor.
                return new FormatGroup(bundle.getString(FormatGroup.KEY_ID, ""), (TrackFormat[]) formats.toArray(new TrackFormat[0]));
            default:
                // Group index and type default to -1 when absent, which fails the check below; for
                // example, index 2 with type -1 sets z to false.
                int i2 = bundle.getInt(TrackPicker.SelectionRule.KEY_GROUP_INDEX, -1);
                int[] intArray = bundle.getIntArray(TrackPicker.SelectionRule.KEY_TRACKS);
                int i3 = bundle.getInt(TrackPicker.SelectionRule.KEY_TYPE, -1);
                if (i2 < 0 || i3 < 0) {
                    z = false;
                }
                Checks.checkArgument(z);
                // Throws NullPointerException when the tracks array is missing, once the index and
                // type checks have passed.
                intArray.getClass();
                return new TrackPicker.SelectionRule(i2, i3, intArray);
        }
    }

    @Override
    public Object get() {
        // Selector 0 builds a new BufferPolicy on each call; any other value makes an id.
        switch (this.selector) {
            case 0:
                return new BufferPolicy();
            default:
                // 12 random bytes as URL-safe Base64 without line breaks.
                byte[] idBytes = new byte[12];
                SessionTracker.RANDOM.nextBytes(idBytes);
                // Flag 10 combines URL_SAFE (8) and NO_WRAP (2); 12 bytes encode to exactly 16
                // characters, so no padding appears.
                return Base64.encodeToString(idBytes, 10);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Ignores the selector and sends each listener an onPlayerError carrying a PlaybackFailure
        // that wraps a new TimeoutFailure.
        PlayerApi.Listener listener = (PlayerApi.Listener) obj;
        int i = PlayerHost.stateCode;
        TimeoutFailure timeout = new TimeoutFailure(1);
        listener.onPlayerError(new PlaybackFailure(2, timeout, 1003));
    }

    /**
     * Stores only the selector; instances carry no other state.
     */
    public OooO0OO(int i) {
        this.selector = i;
    }

    /**
     * Calls OooO0OO on the argument, ignoring the selector.
     */
    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.OooO_2.OooO00o_2) obj).OooO0OO();
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        // Maps each corner size through MaskableFrameLayout.OooO0O0; the selector is not
        // consulted.
        return MaskableFrameLayout.OooO0O0(cornerSize);
    }

    @Override
    public float getInterpolation(float f) {
        // Uses the same curve, Transition.OooO0Oo, for every selector.
        return Transition.OooO0Oo(f);
    }
}
