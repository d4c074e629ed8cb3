/*
 * Turns a list of Metrics into events filled from the reporter's engine config, then hands them to
 * the reporter's handler as message 1, followed by empty message 2.
 */
package app.device

import com.bytedance.applog.aggregation.Metrics

class MetricsSender(
  val deviceMetrics: MetricsReporter
) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? {
    val events = ArrayList<BaseEvent>()
    // The argument must be a List of Metrics; anything else throws ClassCastException.
    for (item in p1 as List<*>) {
      val metrics = item as Metrics
      val event: BaseEvent = MetricsEvent()
      val engine = deviceMetrics.engine
      engine.eventFiller.fill(engine.config, event)
      event.params = metrics.toParams()
      events.add(event)
    }
    val handler = deviceMetrics.handler
    // The events message is queued before message 2, so the handler receives the batch before the
    // follow-up signal.
    handler.sendMessage(handler.obtainMessage(1, events))
    deviceMetrics.handler.sendEmptyMessage(2)
    return Unit
  }
}
