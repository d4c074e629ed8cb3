/*
 * Turns objects into readable strings by trying JSON first, through a Gson instance that is
 * created once and called by reflection, and falling back to String.valueOf when JSON is
 * unavailable or empty.
 */
package com.ss.ttvideoengine.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Method;

public final class Utils {

  private Utils() {

  }

  @Nullable
  public static String toJson(@Nullable Object obj) {
    if (obj == null) {
      return null;
    }

    if (sGsonNotFound) {
      return null;
    }
    // Gson is created and called reflectively; a failure marks it as unavailable for later calls.
    if (sGson == null) {
      try {
        sGson = Gson.class.newInstance();
        sGsonNotFound = false;
      } catch (Throwable ignored2) {
        sGsonNotFound = true;
      }
    }

    if (sGson != null) {
      try {
        final Method method = sGson.getClass().getDeclaredMethod("toJson", Object.class);
        Object result = method.invoke(sGson, obj);
        // A non-String result or any thrown error during the call falls through to the null
        // return.
        if (result instanceof String) {
          return String.valueOf(result);
        }
      } catch (Throwable ignored) {
      }
    }
    return null;
  }

  public static String toString(@Nullable Object obj) {
    final String jsonRes = toJson(obj);
    // Null or empty JSON goes to String.valueOf, so a null obj yields "null".
    if (!TextUtils.isEmpty(jsonRes)) {
      return jsonRes;
    }
    return String.valueOf(obj);
  }

  /**
   * Shared across all calls once created, and used only through reflection.
   */
  private static Object sGson;
  private static boolean sGsonNotFound;
}
