/*
 * Reads and writes Android SharedPreferences through a static application context, passing every
 * key through KeyMapper.map first. Methods without a file argument use the file "ssoconfigs", and
 * the others take a file name. Single writes commit at once, while EContext stages several changes
 * on one editor until apply or commit2 is called.
 */
package com.cmic.gen.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

@SuppressLint({"ApplySharedPref"}) public class SpHelper {
    @SuppressLint({"StaticFieldLeak"}) private static Context appContext;

    // Keeps the application context, so the static field does not hold an Activity. Until this
    // runs, appContext is null and any call that opens a preferences file throws
    // NullPointerException.
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getString2(String key, String defaultValue) {
        // Mode 0 is MODE_PRIVATE. An absent key returns defaultValue, and a value stored under
        // another type throws ClassCastException.
        return appContext.getSharedPreferences("ssoconfigs", 0).getString(KeyMapper.map(key), defaultValue);
    }

    public static int getInt2(String key, int defaultValue) {
        return appContext.getSharedPreferences("ssoconfigs", 0).getInt(KeyMapper.map(key), defaultValue);
    }

    public static EContext getEditor(String sp) {
        return new EContext(appContext.getSharedPreferences(sp, 0).edit());
    }

    public static int getIntFromFile(String sp, String key, int defaultValue) {
        return appContext.getSharedPreferences(sp, 0).getInt(KeyMapper.map(key), defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return appContext.getSharedPreferences("ssoconfigs", 0).getLong(KeyMapper.map(key), defaultValue);
    }

    public static long getLongFromFile(String sp, String key, long defaultValue) {
        return appContext.getSharedPreferences(sp, 0).getLong(KeyMapper.map(key), defaultValue);
    }

    public static void putString2(String key, String value) {
        // commit() writes synchronously on the calling thread, and its boolean result is dropped.
        appContext.getSharedPreferences("ssoconfigs", 0).edit().putString(KeyMapper.map(key), value).commit();
    }

    public static void putAll(Map<String, Object> params) {
        // A null or empty map returns before any file is opened.
        if (params == null || params.isEmpty()) {
            return;
        }

        android.content.SharedPreferences.Editor editor = appContext.getSharedPreferences("ssoconfigs", 0).edit();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            String mappedKey = KeyMapper.map(key);

            // Only String, Integer, Long and Boolean values are written; any other type, or null,
            // is skipped silently.
            if (value instanceof String) {
                editor.putString(mappedKey, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(mappedKey, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(mappedKey, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(mappedKey, (Boolean) value);
            }
        }
        // One commit saves all accepted entries together.
        editor.commit();
    }

    public static String getStringFromFile(String fileName, String key, String defaultValue) {
        return appContext.getSharedPreferences(fileName, 0).getString(KeyMapper.map(key), defaultValue);
    }

    public static void remove2(String key) {
        appContext.getSharedPreferences("ssoconfigs", 0).edit().remove(KeyMapper.map(key)).commit();
    }

    public static EContext edit2() {
        return new EContext(appContext.getSharedPreferences("ssoconfigs", 0).edit());
    }

    // Wraps a single editor so keyed changes can be staged. Nothing is saved until apply, which
    // writes in the background, or commit2, which blocks.
    public static class EContext {
        private final SharedPreferences.Editor editor;

        public EContext(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public void putString3(String key, String value) {
            editor.putString(KeyMapper.map(key), value);
        }

        public void putLong(String key, long value) {
            editor.putLong(KeyMapper.map(key), value);
        }

        public void putInt(String key, int value) {
            editor.putInt(KeyMapper.map(key), value);
        }

        public void apply() {
            editor.apply();
        }

        public void remove3(String key) {
            editor.remove(KeyMapper.map(key));
        }

        public void commit2() {
            editor.commit();
        }

        /**
         * When the changes are saved, the editor runs clear before any staged puts, whatever the
         * call order.
         */
        public void clear() {
            editor.clear();
        }
    }
}
