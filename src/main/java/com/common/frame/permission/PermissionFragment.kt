package com.common.frame.permission

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A fragment without a view that asks for permissions, or starts an activity for its result, on
 * behalf of an activity, and hands the answer to a callback.
 */
class PermissionFragment : Fragment() {
    private var permissionCallback: ((Map<String, Boolean>) -> Unit)? = null
    private var resultCallback: ((ActivityResult) -> Unit)? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { handlePermissionResult(this, it) }
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(this, it) }

    /** Asks for permissions; callback gets each one with whether it was granted. */
    fun requestPermissions(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
        permissionCallback = callback
        permissionLauncher.launch(permissions)
    }

    /** Starts intent; callback gets the activity's result. */
    fun startForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
        resultCallback = callback
        resultLauncher.launch(intent)
    }

    companion object {
        private const val TAG = "com.common.frame.permission.PermissionFragment"

        /** The activity's PermissionFragment, added (at once) when it has none. */
        @JvmStatic
        fun get(activity: FragmentActivity): PermissionFragment {
            val fm = activity.supportFragmentManager
            (fm.findFragmentByTag(TAG) as? PermissionFragment)?.let { return it }
            val fragment = PermissionFragment()
            fm.beginTransaction().add(fragment, TAG).commitNow()
            return fragment
        }

        @JvmStatic
        fun handlePermissionResult(fragment: PermissionFragment, result: Map<String, Boolean>) {
            val callback = fragment.permissionCallback
            fragment.permissionCallback = null
            callback?.invoke(result)
        }

        @JvmStatic
        fun handleActivityResult(fragment: PermissionFragment, result: ActivityResult) {
            val callback = fragment.resultCallback
            fragment.resultCallback = null
            callback?.invoke(result)
        }
    }
}
