// SKELETON (issue 10): bodies to write
package com.solvenia.tj.ui.video

import com.common.frame.base.BaseViewModel

/** The video pickers' model; parseFree runs block once the extraction is allowed (free, VIP or reward). */
class VideoViewModel : BaseViewModel() {
    fun parseFree(isFree: Boolean, isLocal: Boolean, isSearch: Boolean, block: () -> Unit) {
        TODO("issue 10")
    }
}
