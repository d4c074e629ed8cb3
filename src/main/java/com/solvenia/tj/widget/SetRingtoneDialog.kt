package com.solvenia.tj.widget

import android.content.Intent
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogSetRingtoneBinding
import com.solvenia.tj.util.MediaScanListener
import java.io.File

/**
 * Sets a song as the ringtone or the alarm sound: the file is scanned into the media library and
 * MediaScanListener hands its uri on (DangUtils). Changing the system's sounds needs the "modify
 * system settings" permission; without it the settings page that grants it opens instead.
 */
class SetRingtoneDialog : BaseDialogFragment<DialogSetRingtoneBinding> {

    /** Read back from the arguments, so that a dialog the system re-creates keeps it. */
    private val song: SongBean? by lazy { arguments?.get("song") as? SongBean }

    /** The system re-creates fragments through this constructor. */
    constructor() : super()

    constructor(song: SongBean?) : this() {
        dialogArgument.putParcelable("song", song)
    }

    override fun getLayoutId() = R.layout.dialog_set_ringtone

    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {
        binding.ringtoneText.setSingleClick { setAs(RingtoneManager.TYPE_RINGTONE) }
        binding.alarmText.setSingleClick { setAs(RingtoneManager.TYPE_ALARM) }
        binding.cancelText.setSingleClick { dismissAllowingStateLoss() }
    }

    private fun setAs(type: Int) {
        val context = requireContext().applicationContext
        val path = song?.path
        when {
            path.isNullOrEmpty() || !File(path).isFile -> Toaster.show("音频文件不存在")
            !Settings.System.canWrite(context) -> {
                Toaster.show("请允许修改系统设置后再设置铃声")
                startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName)))
            }
            else -> MediaScannerConnection.scanFile(context, arrayOf(path), null, MediaScanListener(context, type, path))
        }
        dismissAllowingStateLoss()
    }
}
