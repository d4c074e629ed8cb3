// SKELETON (issue 10): bodies to write
package com.solvenia.tj.util

import android.content.Context
import android.net.Uri

/** Handles the media scanner's result for a file that the app wrote (see MediaScanListener). */
object DangUtils {
    @JvmStatic
    fun handleScanResult(scanType: Int, context: Context, path: String, scannedPath: String?, uri: Uri?) {
        TODO("issue 10")
    }
}
