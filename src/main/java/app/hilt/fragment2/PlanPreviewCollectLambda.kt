package app.hilt.fragment2

import app.ui.collectors.ViewStateCollector
import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Coroutine body that collects [flow] into a [ViewStateCollector] bound to [fragment].
 * When [collectOnStart] is set, the flow is first passed through [distinctUntilChanged].
 */
class PlanPreviewCollectLambda(
  @JvmField val flow: kotlinx.coroutines.flow.Flow<Any?>,
  @JvmField val collectOnStart: Boolean,
  completion: kotlin.coroutines.Continuation<Any?>?,
  @JvmField val fragment: FastingPlanPreviewFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
    val source: kotlinx.coroutines.flow.Flow<Any?> = if (collectOnStart) {
      flow.distinctUntilChanged()
    } else {
      flow
    }
    val collector = ViewStateCollector(14, fragment)
    source.collect(collector)
  }
}
