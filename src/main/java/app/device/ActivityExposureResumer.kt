/*
 * Callback that ignores its Activity argument, invokes one step on the manager's task, and returns
 * Unit.
 */
package app.device

import android.app.Activity
import com.bytedance.applog.exposure.ViewExposureManager

class ActivityExposureResumer(
  val manager: ViewExposureManager
) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? {
    val activity = p1 as Activity?
    manager.task.b.a()
    return Unit
  }
}
