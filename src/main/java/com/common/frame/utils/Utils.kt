package com.common.frame.utils

import android.annotation.SuppressLint
import android.app.Application

/**
 * Holds the Application for the frame's helpers (colors, strings, screen sizes, Glide preloads).
 * The Application calls init first; before that, getApp asks the framework for the running one.
 */
@SuppressLint("PrivateApi")
object Utils {
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApp(): Application {
        app?.let { return it }
        val current = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
        app = current
        return current
    }
}
