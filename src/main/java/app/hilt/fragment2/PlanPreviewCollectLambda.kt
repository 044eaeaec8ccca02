/*
 * Runs the collection as a resumable state machine. invoke makes a fresh copy through s and starts
 * it with u. Label 0 picks the source flow and hands a ViewStateCollector(14, fragment) to d.
 * Label 1 handles the resume once that call finishes.
 */
package app.hilt.fragment2

import app.ui.collectors.ViewStateCollector
import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment

/**
 * Coroutine body that collects [flow] into a [ViewStateCollector] bound to [fragment].
 * When [collectOnStart] is set, the flow is first passed through [dq.l0_2.I1].
 */
class PlanPreviewCollectLambda(
  @JvmField val flow: gq.i_2,
  @JvmField val collectOnStart: Boolean,
  completion: an.c_2,
  @JvmField val fragment: FastingPlanPreviewFragment
) : cn.i_2(2, completion), Function2<dq.i0_2, an.c_2, Any?> {
  /**
   * Resume point: 0 before collection starts, 1 once d has been called.
   */
  @JvmField
  var label = 0

  override fun invoke(p1: dq.i0_2, p2: an.c_2): Any? {
    return (s(p1, p2) as PlanPreviewCollectLambda).u(Unit)
  }

  /**
   * A new instance per start keeps label at 0 for each run. The value argument is not used.
   */
  override fun s(value: Any?, completion: an.c_2): an.c_2 {
    return PlanPreviewCollectLambda(flow, collectOnStart, completion, fragment)
  }

  override fun u(result: Any?): Any? {
    val coroutineSuspended = bn.a_2.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        bd.b_2.B(result)
        // With collectOnStart false, the flow is collected as given.
        val source: gq.i_2 = if (collectOnStart) {
          dq.l0_2.I1(flow)
        } else {
          flow
        }
        val collector = ViewStateCollector(14, fragment)
        // label is set before d, so a suspended call resumes into branch 1 instead of starting
        // collection again.
        label = 1
        if (source.d(collector, this) === coroutineSuspended) {
          return coroutineSuspended
        }
      }

      // On resume, B is applied to the result and Unit is returned. Any other label throws.
      1 -> bd.b_2.B(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
