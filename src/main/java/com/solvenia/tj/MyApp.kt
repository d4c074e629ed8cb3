// SKELETON (issue 6): bodies to write
package com.solvenia.tj

import android.app.Application

/** The application: keeps itself in instance for code with no context at hand. */
class MyApp : Application() {

    companion object {
        lateinit var instance: MyApp

        /** Set once the vivo music request has finished (SongFragment reads it). */
        var requestViVoMusicFinish = false
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // issue 6: the app's init (frame, stores, database, SDKs after the agreement) goes here.
    }
}
