package com.common.frame.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.common.frame.bean.MessageEvent
import com.common.frame.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

/**
 * Starts the activity clazz with the given extras. A null receiver starts nothing; a context that
 * is no Activity starts it in a new task.
 */
fun Context?.navigateTo(clazz: Class<*>, vararg extras: Pair<String, Any?>) {
    navigateTo(clazz, extras.toMap())
}

fun Context?.navigateTo(clazz: Class<*>, extras: Map<String, Any?>) {
    val context = this ?: return
    val intent = Intent(context, clazz)
    intent.putExtras(bundleOf(extras))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

fun Fragment?.navigateTo(clazz: Class<*>, vararg extras: Pair<String, Any?>) {
    this?.context.navigateTo(clazz, extras.toMap())
}

fun View?.navigateTo(clazz: Class<*>, vararg extras: Pair<String, Any?>) {
    this?.context.navigateTo(clazz, extras.toMap())
}

private fun bundleOf(extras: Map<String, Any?>): Bundle {
    val bundle = Bundle()
    extras.forEach { (key, value) ->
        when (value) {
            null -> bundle.putString(key, null)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Bundle -> bundle.putBundle(key, value)
            else -> throw IllegalArgumentException("Extra \"$key\" of type ${value.javaClass.name} can't go into an Intent")
        }
    }
    return bundle
}

/** An activity's extra, read once on first use: null when it is missing. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.intentExtras(key: String): Lazy<T?> = lazy { intent?.extras?.get(key) as T? }

/** Sends a MessageEvent through EventBus to every registered screen. */
fun postEvent(code: String, data: Any? = null) {
    EventBus.getDefault().post(MessageEvent(code, data))
}

fun String.debugLog(tag: String = "") {
    Log.d(tag.ifEmpty { "debugLog" }, this)
}

@JvmName("debugLogMessage")
fun debugLog(msg: String, tag: String = "") {
    msg.debugLog(tag)
}

/** dp to px with the given context's density (the app's when none). */
fun Int.dpToPx(context: Context? = null): Int {
    val density = (context ?: Utils.getApp()).resources.displayMetrics.density
    return (this * density + 0.5f).toInt()
}

/** Runs the upstream of this flow on the IO dispatcher. */
fun <T> Flow<T>.flowIO(): Flow<T> = flowOn(Dispatchers.IO)

fun getColor(resId: Int): Int = ContextCompat.getColor(Utils.getApp(), resId)

@JvmName("getColorOfRes")
fun Int.getColor(): Int = getColor(this)

fun getString(resId: Int, vararg formatArgs: Any): String = Utils.getApp().getString(resId, *formatArgs)

/** The uri of a raw resource of this app, e.g. for a video player's path. */
fun getRawPath(rawRes: Int): String = "android.resource://${Utils.getApp().packageName}/$rawRes"

/** Runs block; an exception it throws is logged and dropped. */
fun tryCatch(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
