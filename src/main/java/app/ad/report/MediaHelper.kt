/*
 * Acts as a media DRM provider and DRM scheme factory, and also holds static helpers that turn
 * small integer codes into other codes or strings, build text with StringBuilder and log it, or
 * create views. The DRM path tries a framework media DRM for the requested UUID and falls back to
 * a dummy instance when creation fails. Most code mappers accept a fixed range starting at 1 and
 * throw NullPointerException for anything else, while mapResultCode falls back to 2. The helpers
 * share no state, so they can be called in any order.
 */
package app.ad.report

import app.util.ArrayUtils
import app.log.LogUtil

import android.content.Context
import android.graphics.Canvas
import android.media.UnsupportedSchemeException
import android.widget.ImageView

import app.drm.DrmFactory
import app.drm.DrmScheme
import app.media.MediaDrmException
import app.drm.scheme.ClearKeyScheme

import com.bytedance.msdk.api.d.j
import com.bytedance.msdk.core.d_2
import com.bytedance.msdk.core.iy.g
import com.bytedance.msdk.j.nc
import com.bytedance.msdk.nc.l
import com.bytedance.msdk.nc.pl_2
import com.bytedance.msdk.nc.t
import com.bytedance.sdk.djx.core.business.ad.AdKey
import com.bytedance.sdk.djx.utils.LG
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.util.Log
import com.ss.ttvideoengine.utils.TTVideoEngineLog

import java.util.UUID

/**
 * Holds no fields, and both interface methods build new objects on each call.
 */
class MediaHelper : ExoMediaDrm.Provider, DrmFactory {
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        try {
            // The inner try wraps UnsupportedSchemeException and any other creation exception into
            // MediaDrmException, so the single outer handler decides the fallback.
            return try {
                FrameworkMediaDrm.newInstance(uuid)
            } catch (e: UnsupportedSchemeException) {
                throw MediaDrmException(e)
            } catch (e: Exception) {
                throw MediaDrmException(e)
            }
        } catch (e: MediaDrmException) {
            // The failure is logged with the UUID rather than propagated, and a DummyExoMediaDrm
            // is returned, so callers still get an object when the scheme cannot be created.
            Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
            return DummyExoMediaDrm()
        }
    }

    override fun createSchemes(): Array<DrmScheme?> {
        // The array type admits nulls, but this method fills its only slot with a new
        // ClearKeyScheme.
        return arrayOf<DrmScheme?>(ClearKeyScheme())
    }

    companion object {
        @JvmStatic
        fun _values(): IntArray {
            return ArrayUtils.ordinals(16)
        }

        // The first and last arguments are inline-marker depths and are not needed at runtime
        @JvmStatic
        fun restoreCanvas(finallyStartDepth: Int, canvas: Canvas, savedCount: Int, finallyEndDepth: Int) {
            // Pops the canvas save stack down to savedCount, which undoes every transform and clip
            // saved after that point.
            canvas.restoreToCount(savedCount)
        }

        @JvmStatic
        fun createImageView(ctx: Context, id: Int): ImageView {
            val iv = ImageView(ctx)
            // The id is assigned so the view can later be looked up by id inside its parent.
            iv.id = id
            return iv
        }

        @JvmStatic
        fun mapStatus(code: Int): Int {
            // Shifts codes 1 to 7 down by two, so 3 gives 1 and 1 gives -1; any other code throws
            // NullPointerException.
            return when (code) {
                1 -> -1
                2 -> 0
                3 -> 1
                4 -> 2
                5 -> 3
                6 -> 4
                7 -> 5
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun reportAd(
            ad: t,
            adParam: j,
            reportParam: g,
            listener: nc,
            extraParams: HashMap<String, Any>,
            repInfo: t,
            rspParam: HashMap<String, Any>
        ) {
            l.d(ad, adParam, reportParam, listener, extraParams)
            pl_2.d(d_2.getContext(), repInfo, rspParam)
        }

        @JvmStatic
        fun getActionName(actionId: Int): String {
            // Only ids 1 and 2 have names, and any other id throws NullPointerException.
            return when (actionId) {
                1 -> "CLICK"
                2 -> "DRAW"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun getResultMessage(code: Int): String {
            // Takes the same 1 to 8 range as mapResultToCode, and any other code throws
            // NullPointerException.
            return when (code) {
                1 -> "处理成功"
                2 -> "系统繁忙，请稍后再试"
                3 -> "用户取消"
                4 -> "网络连接异常"
                5 -> "支付未完成"
                6 -> "参数错误"
                7 -> "重复请求"
                8 -> "支付结果确认中"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun mapCarrierType(carrierId: Int): Int {
            // The mapping is not monotonic: 7 gives 12, 9 gives 3 and 16 gives -1. Inputs outside
            // 1 to 16 throw NullPointerException.
            return when (carrierId) {
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 4
                5 -> 5
                6 -> 6
                7 -> 12
                8 -> 8
                9 -> 3
                10 -> 13
                11 -> 11
                12 -> 9
                13 -> 10
                14 -> 15
                15 -> 20
                16 -> -1
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun mapResultToCode(resultCode: Int): Int {
            // mapResultCode turns most of these back, for example 1 gives 9000 and 9000 gives 1
            // again. Both 4000 and 6007 fall to that method's default of 2.
            return when (resultCode) {
                1 -> 9000
                2 -> 4000
                3 -> 6001
                4 -> 6002
                5 -> 6007
                6 -> 4001
                7 -> 5000
                8 -> 8000
                else -> throw NullPointerException()
            }
        }

        // Maps a server result code to its ordinal; unknown codes give 2
        @JvmStatic
        fun mapResultCode(code: Int): Int {
            return when (code) {
                4001 -> 6
                5000 -> 7
                8000 -> 8
                9000 -> 1
                6001 -> 3
                6002 -> 4
                else -> 2
            }
        }

        @JvmStatic
        fun getNetworkName(code: Int): String {
            // Several codes share a name: 5, 6 and 7 all give telecom3G, and 8 and 9 give
            // unicom3G, so a name cannot be turned back into one code. Codes outside 1 to 16 throw
            // NullPointerException.
            return when (code) {
                1 -> "WIFI"
                2 -> "unicom2G"
                3 -> "mobile2G"
                4 -> "telecom2G"
                5 -> "telecom3G"
                6 -> "telecom3G"
                7 -> "telecom3G"
                8 -> "unicom3G"
                9 -> "unicom3G"
                10 -> "LTE"
                11 -> "IDEN"
                12 -> "HSUPA"
                13 -> "HSPA"
                14 -> "HSPAP"
                15 -> "5G"
                16 -> "none"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun mapSimpleType(code: Int): Int {
            // This is the identity for 1 to 3, but any other code throws NullPointerException
            // instead of passing through.
            return when (code) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun invokeUShortElement(values: ShortArray, index: Int, fn: (UShort) -> Any?): Any? {
            // toUShort keeps the 16 bits, so a stored -1 reaches fn as 65535; a bad index throws
            // before fn runs.
            val payload = values[index].toUShort()
            return fn.invoke(payload)
        }

        @JvmStatic
        fun invokeCharAt(sequence: CharSequence, index: Int, fn: (Char) -> Any?): Any? {
            // fn runs only if reading the character at index succeeds.
            val payload = sequence[index]
            return fn.invoke(payload)
        }

        @JvmStatic
        fun concatWithInt(prefix: String?, value: Int, suffix: String?): String {
            // The int is written in decimal between prefix and suffix, so ("id=", 7, ";") gives
            // "id=7;".
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun logInfoInt(msg: String?, msgId: Int, tag: String?) {
            // The message and id are joined without a separator, then logged at info level under
            // tag.
            val s = StringBuilder(msg).append(msgId).toString()
            TTVideoEngineLog.i(tag, s)
        }

        @JvmStatic
        fun logAndReturn(msg: String?, msgId: Int, result: Int): Int? {
            // The joined text is logged, and result is returned boxed and unchanged.
            LogUtil.log(StringBuilder(msg).append(msgId).toString())
            return result
        }

        // Always stores a fresh list under the key, replacing any previous value
        @JvmStatic
        fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            // Because map is a LinkedHashMap, replacing an existing key keeps that key's first
            // position in iteration order.
            map.put(key, list)
            return list
        }

        @JvmStatic
        fun logAdCode(key: AdKey, builder: StringBuilder, detail: String?, tag: String?) {
            // This appends to the caller's builder, so the builder keeps the code id and detail
            // after the call and repeated calls keep growing it.
            builder.append(key.codeId)
            builder.append(detail)
            LG.d(tag, builder.toString())
        }

        @JvmStatic
        fun newBuilderWithCapacity(capacity: Int, text: String?): StringBuilder {
            // capacity only presizes the buffer, so the result holds text alone, and a null text
            // is appended as "null".
            return StringBuilder(capacity).append(text)
        }

        @JvmStatic
        fun logDebugAppend(builder: StringBuilder, msg: String?, tag: String?) {
            builder.append(msg)
            // The whole builder is logged at debug level, including anything appended before this
            // call.
            TTVideoEngineLog.d(tag, builder.toString())
        }

        @JvmStatic
        fun appendMixed(builder: StringBuilder, first: Int, msg: String?, msgId: Int, detail: String?) {
            // The values are appended as int, text, int, text with no separators, so (2, "a", 5,
            // "b") adds "2a5b"; nothing is returned and the caller reads the builder.
            builder.append(first)
            builder.append(msg)
            builder.append(msgId)
            builder.append(detail)
        }

        @JvmStatic
        fun newMapOf(k: String?, v: String?): HashMap<String?, String?> {
            // Returns a new mutable map with one entry, and HashMap accepts a null key or value.
            val m = HashMap<String?, String?>()
            m.put(k, v)
            return m
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, arg1: String?, arg2: String?): String {
            // The returned string is a snapshot, and the builder itself keeps the appended text.
            builder.append(arg1)
            builder.append(arg2)
            return builder.toString()
        }

        @JvmStatic
        fun appendChar(builder: StringBuilder, arg1: String?, ch: Char): String {
            builder.append(arg1)
            // The char itself is appended, not its numeric code.
            builder.append(ch)
            return builder.toString()
        }

        @JvmStatic
        fun appendFour(builder: StringBuilder, arg1: String?, arg2: String?, arg3: String?, arg4: String?) {
            builder.append(arg1)
            builder.append(arg2)
            builder.append(arg3)
            builder.append(arg4)
        }

        @JvmStatic
        fun concat(a: String?, b: String?): String {
            // A nullable string plus writes a null operand as "null", so (null, "x") gives
            // "nullx".
            return a + b
        }

        @JvmStatic
        fun concatObject(a: String?, b: Any?): String {
            // b is appended through its toString(), or as "null" when it is null.
            return StringBuilder(a).append(b).toString()
        }
    }
}
