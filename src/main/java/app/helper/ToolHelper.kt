/*
 * Groups stateless static helpers: tables between raw error codes and ordinals, parsing of state
 * names, string assembly with StringBuilder followed by logging to several log sinks, view
 * factories, and element accessors that hand a value to a lambda. toErrorCode and fromErrorCode
 * are inverse tables over ordinals 1 to 57, but they differ on unknown input: the first returns 0
 * and the second throws NullPointerException. Log helpers that take a builder append to it in
 * place, so the caller's builder keeps growing across calls.
 */
package app.helper

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import com.baidu.mobads.sdk.internal.c
import com.bytedance.msdk.d.nc.pl
import com.bytedance.sdk.component.adexpress.dynamic.pl.m
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.tencent.mm.opensdk.utils.Log

import kotlin.jvm.internal.Intrinsics

object ToolHelper {
    @JvmStatic
    fun appendHex(value: Int, builder: StringBuilder): String {
        // Integer.toHexString prints the unsigned lowercase form, so 255 gives "ff" and -1 gives
        // "ffffffff".
        builder.append(Integer.toHexString(value))
        return builder.toString()
    }

    // noImpl() always throws; the returned exception is only there for callers that expect one
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNREACHABLE_CODE")
    @JvmStatic
    fun throwNoImpl(): KotlinNothingValueException {
        kotlinx.coroutines.flow.noImpl()
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun charSequenceLength(sequence: CharSequence?, sequenceName: String?, function: Function1<*, *>?, functionName: String?): Int {
        // Both arguments are checked, and their names are used in the failure message. function is
        // only checked and never called, so the !! after the check cannot fail.
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.length
    }

    @JvmStatic
    fun createTextView(ctx: Context, id: Int): TextView {
        val tv = TextView(ctx)
        tv.id = id
        return tv
    }

    @JvmStatic
    fun getFromEnd(list: List<*>, index: Int): Any? {
        // The index counts from the end: -1 returns the last element and -size returns the first.
        // An index of 0 or above throws IndexOutOfBoundsException.
        return list[list.size + index]
    }

    @JvmStatic
    fun rangeEndPlus(range: IntRange, amount: Int): Int {
        // For 1..5 and amount 3 this gives 8, and the sum wraps on Int overflow.
        return range.endInclusive + amount
    }

    @JvmStatic
    fun invokeUIntElement(values: IntArray, index: Int, fn: (UInt) -> Any?): Any? {
        // toUInt keeps the bits, so a stored -1 reaches fn as 4294967295.
        val payload = values[index].toUInt()
        return fn.invoke(payload)
    }

    @JvmStatic
    fun concatInt(prefix: String?, value: Int): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatIntSuffix(prefix: String?, value: Int, suffix: String?): StringBuilder {
        // Returns the builder rather than a String, so callers can keep appending.
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun concatLongSuffix(prefix: String?, value: Long, suffix: String?): StringBuilder {
        // Works like concatIntSuffix, but the value is a Long written in decimal.
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newPairMap(k1: String?, v1: String?, k2: String?, v2: String?): HashMap<String?, String?> {
        return HashMap<String?, String?>().let { map ->
            map.put(k1, v1)
            // If k1 equals k2 this put overwrites the first, which leaves one entry holding v2.
            map.put(k2, v2)
            map
        }
    }

    @JvmStatic
    fun resolveConfig(url: String?): Any? {
        val builder = c.a().a(url)
        return builder.a()
    }

    @JvmStatic
    fun logError(exception: Exception, builder: StringBuilder, tag: String?) {
        // A null message is appended as "null", and then the whole builder is logged at error
        // level.
        builder.append(exception.message)
        Log.e(tag, builder.toString())
    }

    @JvmStatic
    fun isTypeEqual(info: m, type: String?): Boolean {
        // TextUtils.equals counts two nulls as equal, so a null type matches a null argument.
        return TextUtils.equals(info.g().type, type)
    }

    // Maps a raw error code to its ordinal; unknown codes give 0
    @JvmStatic
    fun toErrorCode(code: Int): Int {
        if (code == 30501) return 45
        // For example, 20407 gives 32 and 12345 gives 0, and fromErrorCode throws for that 0.
        return when (code) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            1000 -> 9
            1001 -> 10
            8000 -> 11
            10000 -> 12
            10101 -> 13
            10102 -> 14
            10103 -> 15
            10104 -> 16
            10105 -> 17
            10106 -> 18
            10107 -> 19
            10199 -> 20
            10999 -> 21
            20000 -> 22
            20101 -> 23
            20102 -> 24
            20103 -> 25
            20104 -> 26
            20105 -> 27
            20106 -> 28
            20107 -> 29
            20199 -> 30
            20399 -> 31
            20407 -> 32
            20499 -> 33
            30000 -> 34
            30101 -> 35
            30102 -> 36
            30103 -> 37
            30108 -> 38
            30109 -> 39
            30110 -> 40
            30199 -> 41
            30399 -> 42
            30401 -> 43
            30499 -> 44
            // 30501 handled above (45)
            30502 -> 46
            40101 -> 47
            40102 -> 48
            40103 -> 49
            40108 -> 50
            40109 -> 51
            40110 -> 52
            40199 -> 53
            40399 -> 54
            40401 -> 55
            40499 -> 56
            50001 -> 57
            else -> 0
        }
    }

    @JvmStatic
    fun stateName(code: Int): String {
        // Unknown codes return the four-letter text "null", not a null reference.
        return when (code) {
            1 -> "RegIdExpired"
            2 -> "PackageUnregistered"
            3 -> "Init"
            else -> "null"
        }
    }

    @JvmStatic
    fun logInfo(builder: StringBuilder, message: String?, tag: String?) {
        builder.append(message)
        // The builder is mutated, and its whole content is logged at info level.
        TTVideoEngineLog.i(tag, builder.toString())
    }

    @JvmStatic
    fun logDebug(builder: StringBuilder, value: Int, tag: String?) {
        builder.append(value)
        TTVideoEngineLog.d(tag, builder.toString())
    }

    @JvmStatic
    fun logMsdkDebug(builder: StringBuilder, message: String?, tag: String?) {
        builder.append(message)
        pl.d(tag, builder.toString())
    }

    @JvmStatic
    fun logWarnConcat(prefix: String?, info: String?, tag: String?) {
        val s = StringBuilder(prefix).append(info).toString()
        // tag.toString() turns a null tag into the text "null" instead of passing null.
        com.google.android.exoplayer2.util.Log.w(tag.toString(), s)
    }

    @JvmStatic
    fun parseState(name: String?): Int {
        // Matching is exact and case-sensitive, so "probe" gives 8 but "Probe" throws
        // IllegalArgumentException.
        val n = name ?: throw NullPointerException("Name is null")
        return when {
            n.equals("available") -> 1
            n.equals("unavailable") -> 2
            n.equals("subscribe") -> 3
            n.equals("subscribed") -> 4
            n.equals("unsubscribe") -> 5
            n.equals("unsubscribed") -> 6
            n.equals("error") -> 7
            n.equals("probe") -> 8
            else -> throw IllegalArgumentException("No enum constant com.xiaomi.push.fq.b.${n}")
        }
    }

    @JvmStatic
    fun logWarn(prefix: String?, info: Int, tag: String?) {
        val s = StringBuilder(prefix).append(info).toString()
        // Works the same as logWarnConcat, but an int is appended in decimal.
        com.google.android.exoplayer2.util.Log.w(tag.toString(), s)
    }

    @JvmStatic
    fun concatFive(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder {
        // The five strings are joined without separators and returned as a builder for further
        // appends.
        return StringBuilder(a).append(b).append(c).append(d).append(e)
    }

    @JvmStatic
    fun logExceptionError(msg: String?, exception: Exception?, tag: String?) {
        // The exception is appended through toString, which gives its class name and message, or
        // "null" when it is null.
        val s = StringBuilder(msg).append(exception).toString()
        android.util.Log.e(tag, s)
    }

    @JvmStatic
    fun logEngineError(msg: String?, id: Int, codeStr: String?, infoCode: Int, tag: String?) {
        // id, codeStr and infoCode are appended in that order without separators, so ("err ", 3, "
        // code ", 7) gives "err 3 code 7".
        val s = StringBuilder(msg).append(id).append(codeStr).append(infoCode).toString()
        TTVideoEngineLog.e(tag, s)
    }

    // Maps an ordinal back to its raw error code
    @JvmStatic
    fun fromErrorCode(code: Int): Int {
        // Each ordinal from 1 to 57 gives back the raw code that toErrorCode maps to it, for
        // example 32 gives 20407 and 45 gives 30501.
        return when (code) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            9 -> 1000
            10 -> 1001
            11 -> 8000
            12 -> 10000
            13 -> 10101
            14 -> 10102
            15 -> 10103
            16 -> 10104
            17 -> 10105
            18 -> 10106
            19 -> 10107
            20 -> 10199
            21 -> 10999
            22 -> 20000
            23 -> 20101
            24 -> 20102
            25 -> 20103
            26 -> 20104
            27 -> 20105
            28 -> 20106
            29 -> 20107
            30 -> 20199
            31 -> 20399
            32 -> 20407
            33 -> 20499
            34 -> 30000
            35 -> 30101
            36 -> 30102
            37 -> 30103
            38 -> 30108
            39 -> 30109
            40 -> 30110
            41 -> 30199
            42 -> 30399
            43 -> 30401
            44 -> 30499
            45 -> 30501
            46 -> 30502
            47 -> 40101
            48 -> 40102
            49 -> 40103
            50 -> 40108
            51 -> 40109
            52 -> 40110
            53 -> 40199
            54 -> 40399
            55 -> 40401
            56 -> 40499
            57 -> 50001
            else -> throw NullPointerException()
        }
    }
}
