// SKELETON (issue 10): bodies to write
package com.solvenia.tj.manager

import android.app.Activity

/** Asks for the permissions that the screens need, then runs their callback. */
object PermissionManager {
    fun requireNotificationPermission(activity: Activity) {
        TODO("issue 10")
    }

    fun requireNotificationService(callback: () -> Unit) {
        TODO("issue 10")
    }

    fun requireManageStoragePermission(title: String, callback: () -> Unit) {
        TODO("issue 10")
    }
}
