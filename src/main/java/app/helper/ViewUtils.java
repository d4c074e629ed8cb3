/*
 * Gathers small static helpers for string building, logging, view styling and unsigned arithmetic,
 * and lets one stateless instance act as the callback for extractor setup, parcel parsing, lyric
 * clicks, progress wrapping and interpolation. The static helpers share no state and can be called
 * in any order. Each one either returns a new value or changes only the builder, view, drawable or
 * array it is given. The instance methods each forward to one call, so nothing has to be set up
 * before use.
 */
package app.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.adapter.baidu.base.utils.MediationApiLog;
import com.bytedance.sdk.djx.core.business.ad.AdKey;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.net.api.ErrCode;
import com.bytedance.sdk.djx.net.api.IApiCallback;
import com.bytedance.sdk.openadsdk.core.bg.k;
import com.bytedance.vcloud.cacheModule.utils.CmLog;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.solvenia.tj.ui.play.LyricFragment;
import com.solvenia.tj.widget.lyric.LyricView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.UInt;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.jvm.functions.Function1;

import app.logging.Logger;

import media.common.ParcelableResult;

import media.source.FunctionAdapter;

import media.extractor.BaseExtractor;
import media.extractor.ExtractorConfig;
import media.extractor.SyncListener;

import media.extractor.impl.DefaultExtractor;

import media.parcel.ParcelableItem;
import media.parcel.ParcelableList;

import media.util.ListUtils;
import media.util.ProgressWrapper;

import media.callback.ProgressCallback;

import media.view.ViewCallback;

/**
 * Holds no fields, so a single instance can be passed wherever any of these interfaces is needed.
 */
public final class ViewUtils implements Interpolator, ParcelableResult.Provider, ExtractorConfig.Holder.Callback, ProgressCallback, LyricView.OnPlayerClickListener, ViewCallback, SyncListener {
    /**
     * The int argument is ignored; neither constructor does any work.
     */
    public ViewUtils(int i) {
    }

    public ViewUtils() {
    }

    /**
     * Counts from the end, so i = 1 gives the last element and i = 2 the one before it; i = 0 or i
     * greater than the size asks for an index outside the list.
     */
    public static Object getFromEnd(List list, int i) {
        return list.get(list.size() - i);
    }

    /**
     * The color is applied before the size is computed, so a string that Color.parseColor rejects
     * throws before k.pl is reached; the returned int is whatever k.pl gives.
     */
    public static int setColorAndGetSize(String str, GradientDrawable drawable, Context context, float f) {
        drawable.setColor(Color.parseColor(str));
        return k.pl(context, f);
    }

    /**
     * Adds to the raw int bits, so the sum wraps as unsigned: UInt 4294967295 plus 1 gives 0.
     */
    public static int addToUInt(UInt uInt, int i) {
        return UInt.constructor_impl(uInt.unbox_impl() + i);
    }

    public static LinearLayout.LayoutParams setIdAndCreateParams(TextView view, int id, int width, int height) {
        view.setId(id);
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Boxes the unsigned value at index i as a ULong before handing it to the function, so the
     * function sees the unsigned type rather than a raw long.
     */
    public static Object applyToULong(long[] array, int i, Function1 function) {
        return function.invoke(ULong.box_impl(ULongArray.get_s_VKNKU(array, i)));
    }

    /**
     * The builder is changed in place, and the returned text includes anything it held before.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        sb.append(view.exceptionLabel());
        return sb.toString();
    }

    /**
     * The StringBuilder(String) constructor throws on a null first argument, while later arguments
     * are appended as "null"; the same holds for each concat helper below.
     */
    public static String concatLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String concatUri(String str, Uri uri) {
        return new StringBuilder(str).append(uri).toString();
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * Like the other append helpers, this mutates the given builder and returns its whole content,
     * not just the appended part.
     */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendMessage(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        return sb.toString();
    }

    /**
     * Ellipsize and max lines are applied first, so if Color.parseColor rejects the color, those
     * two settings stay changed while color and size do not.
     */
    public static void styleText(TextView view, TextUtils.TruncateAt truncateAt, int maxLines, String color, int unit, float size) {
        view.setEllipsize(truncateAt);
        view.setMaxLines(maxLines);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(unit, size);
    }

    public static StringBuilder newBuilderThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    /**
     * Unlike the constructor form, append turns a null str into the text "null" instead of
     * throwing.
     */
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Two separate codes: msgCode only selects the message text, and errorCode goes into the built
     * error.
     */
    public static void failApi(int msgCode, int errorCode, IApiCallback callback, Object obj) {
        callback.onApiFailure(DJXError.build(errorCode, ErrCode.msg(msgCode)), obj);
    }

    /**
     * Arguments pair up out of order: key gets value, key2 gets cls, key3 gets value3; equal keys
     * let a later put overwrite an earlier one.
     */
    public static void putThree(int value, SparseArray array, int key, int key2, Class cls, int value3, int key3) {
        array.put(key, value);
        array.put(key2, cls);
        array.put(key3, value3);
    }

    public static void logVideoEngine(String str, String str2, String tag) {
        TTVideoEngineLog.d(tag, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Returns nothing; the caller reads the result from sb, which ends up as code id, str, i, then
     * str2.
     */
    public static void appendAdKey(AdKey adKey, StringBuilder sb, String str, int i, String str2) {
        sb.append(adKey.getCodeId());
        sb.append(str);
        sb.append(i);
        sb.append(str2);
    }

    public static void logWithMap(String str, Map map) {
        Logger.log(new StringBuilder(str).append(map).toString());
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void logLinkError(UnsatisfiedLinkError error, StringBuilder sb, String tag) {
        sb.append(error.getMessage());
        CmLog.w(tag, sb.toString());
    }

    /**
     * Only str is lowercased, using the default locale; part is matched as given, so
     * lowerContains("FLAC", "LA") is false.
     */
    public static boolean lowerContains(String str, String part) {
        return str.toLowerCase(Locale.getDefault()).contains(part);
    }

    public static void logMediationWithMap(String str, Map map) {
        MediationApiLog.i(new StringBuilder(str).append(map).toString());
    }

    /**
     * Calls the static isAvailable through reflection with a null receiver and returns the
     * int-argument constructor only when the result is Boolean.TRUE; otherwise it returns null. A
     * missing class throws ClassNotFoundException, and a class that is not a BaseExtractor fails
     * in asSubclass.
     */
    @Override
    public Constructor createFlacExtractor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int[] iArr = ExtractorConfig.DEFAULT_FLAGS;
        return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(BaseExtractor.class).getConstructor(Integer.TYPE) : null;
    }

    /**
     * Builds a new array with a new DefaultExtractor on every call.
     */
    @Override
    public BaseExtractor[] createExtractors() {
        return new BaseExtractor[]{new DefaultExtractor()};
    }

    /**
     * A bundle without the list key yields an empty ParcelableList; otherwise each entry is
     * rebuilt through ParcelableItem.CREATOR and copied into an array.
     */
    @Override
    public ParcelableResult parseParcelableResult(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(ParcelableList.KEY);
        return parcelableArrayList == null ? new ParcelableList() : new ParcelableList((ParcelableItem[]) ListUtils.recreate(ParcelableItem.CREATOR, parcelableArrayList).toArray(new ParcelableItem[0]));
    }

    /**
     * Codes 1 to 6 map to stage names, so 4 gives "SOURCE"; any other code, such as 0, gives the
     * four-letter text "null", not a null reference.
     */
    public static String stageName(int i) {
        return i == 1 ? "INITIALIZE" : i == 2 ? "RESOURCE_CACHE" : i == 3 ? "DATA_CACHE" : i == 4 ? "SOURCE" : i == 5 ? "ENCODE" : i == 6 ? "FINISHED" : "null";
    }

    @Override
    public void onLyricClick(long j, String str) {
        LyricFragment.seekPlayback(j, str);
    }

    /**
     * Any object that is not a ProgressWrapper fails the cast with ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return new FunctionAdapter((ProgressWrapper) obj);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.OooO00o(f);
    }
}
