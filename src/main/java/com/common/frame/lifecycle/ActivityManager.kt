package com.common.frame.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Keeps the open activities, in the order they were created, and the one in front. The Application
 * registers it with registerActivityLifecycleCallbacks. The frame's base screens also observe
 * their lifecycle with it (addObserver); removeObserver ends that for one screen.
 */
object ActivityManager : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    private val activities = mutableListOf<WeakReference<Activity>>()
    private var current: WeakReference<Activity>? = null

    /** The activity last resumed (or created, before any resumed) that is not finished yet. */
    val currentActivity: Activity?
        get() = current?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
            ?: activities.lastOrNull { a -> a.get()?.let { !it.isFinishing } == true }?.get()

    /** Finishes every open activity. */
    fun finishAllActivity() {
        activities.mapNotNull { it.get() }.forEach { it.finish() }
        activities.clear()
        current = null
    }

    fun addObserver(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun removeObserver(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source is Activity) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> onActivityCreated(source, null)
                Lifecycle.Event.ON_RESUME -> onActivityResumed(source)
                Lifecycle.Event.ON_DESTROY -> onActivityDestroyed(source)
                else -> {}
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) removeObserver(source)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activities.none { it.get() === activity }) activities.add(WeakReference(activity))
        current = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        if (current?.get() === activity) current = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
