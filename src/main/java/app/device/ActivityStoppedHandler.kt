/*
 * Callback that, for a non-null Activity, clears the exposed flag on every view entry the manager
 * tracks for that activity.
 */
package app.device

import android.app.Activity
import com.bytedance.applog.exposure.ViewExposureManager

class ActivityStoppedHandler(
  val manager: ViewExposureManager
) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? {
    val activity = p1 as Activity?
    if (activity != null) {
      // An activity with no entry in the map is skipped by the safe calls.
      manager.activitiesMap[activity]?.values?.forEach {
        it.isExposed = false
      }
    }
    return Unit
  }
}
