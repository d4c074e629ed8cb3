/*
 * Gives users a screen to type and send feedback. The toolbar's right button checks the text and
 * hands it to `FeedbackViewModel`. A `"feedback"` event coming back shows a success toast and
 * closes the screen.
 */
package com.solvenia.tj.ui.feedback

import android.text.TextUtils
import com.common.frame.base.BaseActivity
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun layoutId()=R.layout.activity_feedback

    /**
     * The action string must match the one `FeedbackViewModel` posts on success.
     */
    override fun handleEvent(action: String, result: Any) {
        when (action) {
            "feedback" -> {
                Toaster.show("反馈成功")
                finish()
            }
        }
    }

    override fun initView() {
        setToolbarTitle("意见反馈")
        rightButton.text = "发送"
        rightButton.setTextColor(getColor(R.color.color_primary))
    }

    override fun initData() {
    }

    override fun initListener() {
        rightButton.setSingleClick {
            val content = binding.editText.text.toString()
            // Only empty text is rejected; text made only of spaces is still sent.
            if (TextUtils.isEmpty(content)) {
                Toaster.show("请输入反馈内容")
            }else {
                viewModel.feedback(content)
            }
        }
    }
}
