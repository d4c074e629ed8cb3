package com.solvenia.tj.util

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.hjq.toast.Toaster
import com.solvenia.tj.constant.alarmPath
import com.solvenia.tj.constant.ringtonePath

/**
 * Handles the media scanner's result for a file that the app wrote (see MediaScanListener):
 * scanType is the RingtoneManager type (TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM) that the
 * scanned file becomes the default sound of.
 */
object DangUtils {
    @JvmStatic
    fun handleScanResult(scanType: Int, context: Context, path: String, scannedPath: String?, uri: Uri?) {
        // The scanner answers on its own thread.
        Handler(Looper.getMainLooper()).post {
            if (uri == null) {
                Toaster.show("设置失败，未找到音频文件")
                return@post
            }
            try {
                RingtoneManager.setActualDefaultRingtoneUri(context, scanType, uri)
            } catch (e: RuntimeException) {
                Toaster.show("设置失败，请允许修改系统设置")
                return@post
            }
            when (scanType) {
                RingtoneManager.TYPE_ALARM -> alarmPath = scannedPath ?: path
                RingtoneManager.TYPE_NOTIFICATION -> {}
                else -> ringtonePath = scannedPath ?: path
            }
            Toaster.show(when (scanType) {
                RingtoneManager.TYPE_ALARM -> "已设为闹钟铃声"
                RingtoneManager.TYPE_NOTIFICATION -> "已设为通知铃声"
                else -> "已设为来电铃声"
            })
        }
    }
}
