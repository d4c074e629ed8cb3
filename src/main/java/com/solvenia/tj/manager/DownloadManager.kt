// SKELETON (issue 10): bodies to write
package com.solvenia.tj.manager

/** Downloads one file at a time into a folder; callback gets the saved file's path. */
object DownloadManager {
    fun downloadFile(url: String, dir: String, name: String, callback: (String) -> Unit) {
        TODO("issue 10")
    }

    fun cancelDownload() {
        TODO("issue 10")
    }
}
