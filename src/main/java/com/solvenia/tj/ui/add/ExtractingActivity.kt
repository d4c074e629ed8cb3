// SKELETON (issue 10): bodies to write
package com.solvenia.tj.ui.add

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.databinding.ActivityExtractingBinding

/** Extracts the audio that ExtractAudioActivity chose (extras cacheVideoPath, videoPath, format, bitRate, fileName, author, startTime, endTime, duration, isLocal, isSearch, isRecommend, isNeedCrop, isContinueExtract), saves the song, then opens ExtractFinishActivity. */
class ExtractingActivity : BaseActivity<BaseViewModel, ActivityExtractingBinding>() {

    override fun layoutId() = R.layout.activity_extracting

    override fun initView() {
        TODO("issue 10")
    }
}
