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
  completion: kotlin.coroutines.Continuation<Any?>,
  @JvmField val fragment: FastingPlanPreviewFragment
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {
  @JvmField
  var label = 0

  override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Any?>): Any? {
    return (s(p1, p2) as PlanPreviewCollectLambda).u(Unit)
  }

  override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
    // Each invocation builds a fresh instance, so label starts at 0 and no state from an earlier
    // run is reused.
    return PlanPreviewCollectLambda(flow, collectOnStart, completion, fragment)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        throwOnFailure(result)
        val source: kotlinx.coroutines.flow.Flow<Any?> = if (collectOnStart) {
          flow.distinctUntilChanged()
        } else {
          flow
        }
        val collector = ViewStateCollector(14, fragment)
        // label is set before the suspending call so that resumption after suspension lands in
        // branch 1 instead of collecting again.
        label = 1
        if (source.collect(collector, this) === coroutineSuspended) {
          return coroutineSuspended
        }
      }

      // Resumption after a suspended collection ends here and returns Unit.
      1 -> throwOnFailure(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
