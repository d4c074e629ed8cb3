package com.solvenia.tj.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.permission.PermissionFragment
import com.common.frame.widget.CommonTipsDialog
import com.solvenia.tj.constant.permissionDenyList
import com.solvenia.tj.constant.showNotificationPermissionDialog

/**
 * Asks for the permissions that the screens need (Android's runtime permissions, through the
 * activity's PermissionFragment), then runs their callback. Each denial is counted in
 * permissionDenyList; a permission denied before for which Android shows no rationale any more
 * is not asked again: the screen shows a tips dialog that leads to the app's settings.
 */
object PermissionManager {
    private const val NOTIFICATION = "android.permission.POST_NOTIFICATIONS"

    /** Reading the device's videos and audio (Android 13 on), else the external storage. */
    private val storagePermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /** Push notifications: asked once, at the main screen's start, on Android 13 and later. */
    fun requireNotificationPermission(activity: Activity) {
        if (!showNotificationPermissionDialog || notificationsAllowed(activity)) return
        val fragmentActivity = activity as? FragmentActivity ?: return
        showNotificationPermissionDialog = false
        request(fragmentActivity, arrayOf(NOTIFICATION)) {}
    }

    /**
     * Before the music service plays (it shows the player's notification): asks for the
     * notification permission when it was never denied; callback runs whatever the answer.
     */
    fun requireNotificationService(callback: () -> Unit) {
        val activity = ActivityManager.currentActivity as? FragmentActivity
        if (activity == null || notificationsAllowed(activity) || denyCount(NOTIFICATION) > 0) {
            callback()
            return
        }
        request(activity, arrayOf(NOTIFICATION)) { callback() }
    }

    /**
     * Storage, for the action named title (e.g. "提取音频"): callback runs once it is granted. A
     * denial shows the tips dialog; callback then runs only if the user grants it in the settings.
     */
    fun requireManageStoragePermission(title: String, callback: () -> Unit) {
        val activity = ActivityManager.currentActivity as? FragmentActivity ?: return
        val permissions = storagePermissions
        when {
            granted(activity, permissions) -> callback()
            permissions.any { denyCount(it) > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                showSettingsTips(activity, title, permissions, callback)
            else -> request(activity, permissions) { allGranted ->
                if (allGranted) callback() else showSettingsTips(activity, title, permissions, callback)
            }
        }
    }

    private fun notificationsAllowed(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 || granted(context, arrayOf(NOTIFICATION))

    private fun granted(context: Context, permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun denyCount(permission: String) = permissionDenyList[permission] ?: 0

    /** Asks Android; each permission refused is counted; result tells whether all were granted. */
    private fun request(activity: FragmentActivity, permissions: Array<String>, result: (Boolean) -> Unit) {
        PermissionFragment.get(activity).requestPermissions(permissions) { answers ->
            val denied = permissions.filter { answers[it] != true }
            if (denied.isNotEmpty()) {
                permissionDenyList = permissionDenyList + denied.associateWith { denyCount(it) + 1 }
            }
            result(denied.isEmpty())
        }
    }

    /** The denied path: says why title needs storage and opens the app's settings page. */
    private fun showSettingsTips(activity: FragmentActivity, title: String, permissions: Array<String>, callback: () -> Unit) {
        CommonTipsDialog()
            .setTitle("${title}需要存储权限")
            .setContent("存储权限已被拒绝，无法读取本机视频和保存音频。请在设置中允许存储权限后重试。")
            .setRightText("去设置")
            .setRightCallback {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                PermissionFragment.get(activity).startForResult(intent) {
                    if (granted(activity, permissions)) callback()
                }
            }
            .show(activity)
    }
}
