// SKELETON (issue 10): bodies to write
package com.solvenia.tj.widget

import com.common.frame.base.BaseDialogFragment
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogSetRingtoneBinding

/** Sets a song as the ringtone, notification or alarm sound. */
class SetRingtoneDialog(private val song: SongBean?) : BaseDialogFragment<DialogSetRingtoneBinding>() {

    override fun getLayoutId() = R.layout.dialog_set_ringtone

    override fun initView() {
        TODO("issue 10")
    }
}
