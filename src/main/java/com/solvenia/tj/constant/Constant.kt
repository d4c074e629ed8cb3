package com.solvenia.tj.constant

import android.os.Environment
import com.common.frame.utils.Utils
import java.io.File

/**
 * The app's folders, each ending in a separator so that file names can be appended: the
 * extracted audio (in the shared Music folder, so that the media scanner and the ringtone
 * settings find it) and the extract screen's downloads and frames (in the app's cache, wiped when
 * that screen closes).
 */
object Constant {
    val parentAudioPath: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath +
                File.separator + "TJMusic" + File.separator

    val parentCropPath: String
        get() = (Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir).absolutePath +
                File.separator + "crop" + File.separator
}
