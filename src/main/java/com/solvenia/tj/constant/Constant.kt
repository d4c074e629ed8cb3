// SKELETON (issue 10): bodies to write
package com.solvenia.tj.constant

/** The app's folders: extracted audio and the extract screen's downloads and frames. */
object Constant {
    val parentAudioPath: String
        get() = TODO("issue 10")

    val parentCropPath: String
        get() = TODO("issue 10")
}
