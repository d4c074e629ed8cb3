/*
 * Prepares the Robolectric application for screen tests and gives them a media provider whose rows
 * the test chooses. setUp initializes the data store, the database and Toaster against the test
 * application. MediaStoreProvider.install registers a provider under the MediaStore authority with
 * Robolectric's content resolver shadow. Tests then fill its videos and audio lists before the
 * code under test queries them.
 */
package com.solvenia.tj.ui.add

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.common.frame.cache.DataStoreConfig
import com.hjq.toast.Toaster
import com.solvenia.tj.db.AppDb
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver

/** What the app's start sets up for these screens, and the device's media store. */
object GetMusicTestSupport {
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        DataStoreConfig.init(app)
        AppDb.init(app)
        Toaster.init(app)
    }

    /** MediaStore as the device's media provider would answer: the rows put for videos and for audio. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Each row maps column names to values; a column the row lacks comes back as null in the
         * cursor.
         */
        val videos = mutableListOf<Map<String, Any?>>()
        val audio = mutableListOf<Map<String, Any?>>()

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // Any URI other than the external video content URI is answered from the audio rows.
            val rows = if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) videos else audio
            // Columns come out in the caller's projection order, each looked up by name in every
            // row.
            return MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Returns the registered instance, so a test can fill its lists after installing it.
             */
            fun install() = MediaStoreProvider().also { ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, it) }
        }
    }
}
