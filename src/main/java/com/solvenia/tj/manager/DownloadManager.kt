package com.solvenia.tj.manager

import android.os.Handler
import android.os.Looper
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads one file at a time into a folder; callback gets the saved file's path (the name given
 * plus the URL's suffix, e.g. ".mp4"), on the main thread. A new download or cancelDownload stops
 * the one running, whose partial file is deleted; a failure is only logged.
 */
object DownloadManager {
    private const val TAG = "DownloadManager"
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())
    private var call: Call? = null
    private var target: File? = null

    fun downloadFile(url: String, dir: String, name: String, callback: (String) -> Unit) {
        cancelDownload()
        val suffix = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        val file = File(dir, if (suffix.isEmpty()) name else "$name.$suffix")
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "bad url $url")
            return
        }
        val newCall = client.newCall(request)
        call = newCall
        target = file
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post {
                    val current = this@DownloadManager.call
                    if (current == null || current === call || target != file) file.delete()
                }
                Log.w(TAG, "download of $url failed: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        file.parentFile?.mkdirs()
                        file.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                    }
                    main.post { if (!call.isCanceled()) callback(file.absolutePath) }
                } catch (e: IOException) {
                    onFailure(call, e)
                }
            }
        })
    }

    fun cancelDownload() {
        call?.cancel()
        call = null
    }
}
