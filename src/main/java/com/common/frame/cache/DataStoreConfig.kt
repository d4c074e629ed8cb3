package com.common.frame.cache

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stored settings as property delegates: `var x by DataStoreConfig.property(default)`. Each value
 * is kept under the property's name in one SharedPreferences file, so it lasts across starts.
 * Strings, numbers and booleans are stored as they are, anything else as Gson JSON. A read of a
 * key never written gives the default; a value changes in storage only when it is assigned.
 * The Application calls init before the first read.
 */
object DataStoreConfig {
    const val NAME = "data_store"

    private val gson = Gson()

    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    /** A stored value of the default's type. */
    fun <T> property(default: T): ReadWriteProperty<Any?, T> = Delegate(default, (default as Any).javaClass)

    /** A stored value of a generic type (lists, maps) that Gson reads through the token's type. */
    fun <T> jsonProperty(type: TypeToken<T>, default: T): ReadWriteProperty<Any?, T> = Delegate(default, type.type)

    private class Delegate<T>(val default: T, val type: Type) : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(property.name, default, type)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(property.name, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(key: String, default: T, type: Type): T {
        if (!prefs.contains(key)) return default
        return when (default) {
            is String -> prefs.getString(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> gson.fromJson<T>(prefs.getString(key, null), type) ?: default
        } as T
    }

    private fun <T> write(key: String, value: T) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.apply()
    }
}
