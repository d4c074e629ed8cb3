/*
 * Sends the feedback text through `NetManager` and, on success, posts a `"feedback"` event for the
 * activity.
 */
package com.solvenia.tj.ui.feedback

import com.common.frame.base.BaseViewModel
import com.common.frame.bean.Data
import com.solvenia.tj.http.NetManager

class FeedbackViewModel : BaseViewModel() {
    fun feedback(content: String) {
        request(NetManager.feedback(content),
            success = {
                dataEvent.value = Data("feedback", it)
            })
    }
}
