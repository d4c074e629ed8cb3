// SKELETON (issue 10): bodies to write
package com.solvenia.tj.manager

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.common.frame.permission.PermissionFragment

/** Asks for the permissions that the screens need, then runs their callback. */
object PermissionManager {
    /** On Android 13 and later, asks for posting notifications (the player's notification) while it is not granted. */
    fun requireNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || activity !is FragmentActivity) return
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return
        PermissionFragment.get(activity).requestPermissions(arrayOf(permission)) {}
    }

    fun requireNotificationService(callback: () -> Unit) {
        TODO("issue 10")
    }

    fun requireManageStoragePermission(title: String, callback: () -> Unit) {
        TODO("issue 10")
    }
}
