/*
 * Runs one suspending interactor call as a resumable state machine. invoke copies the instance
 * through s and runs u. Label 0 reads the plan state and calls deleteFasting, and label 1 finishes
 * after it resumes.
 */
package app.hilt.fragment2

import app.coroutines.DeleteFastingUseCase
import fasting.FastingPlan
import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewViewModel

/**
 * Coroutine body that passes the id of the current plan (0 when there is none)
 * to the view model's interactor.
 */
class PlanPreviewLoadLambda(
  @JvmField val viewModel: FastingPlanPreviewViewModel,
  completion: an.c_2
) : cn.i_2(2, completion), Function2<dq.i0_2, an.c_2, Any?> {
  /**
   * Resume point: 0 before the interactor call, 1 after it has started.
   */
  @JvmField
  var label = 0

  override fun invoke(p1: dq.i0_2, p2: an.c_2): Any? {
    return (s(p1, p2) as PlanPreviewLoadLambda).u(Unit)
  }

  override fun s(value: Any?, completion: an.c_2): an.c_2 {
    return PlanPreviewLoadLambda(viewModel, completion)
  }

  override fun u(result: Any?): Any? {
    val coroutineSuspended = bn.a_2.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        bd.b_2.B(result)
        val interactor: DeleteFastingUseCase = viewModel.selectFastingPlanInteractor
        // planState holds a nullable FastingPlan. For example, a plan with id 5 sends 5, and an
        // empty state sends 0.
        val plan = viewModel.planState.state.value as FastingPlan?
        val selectedPlanId: Int = if (plan != null) plan.id else 0
        // Setting label first makes a suspended call resume into branch 1 and not repeat the call.
        label = 1
        if (interactor.deleteFasting(selectedPlanId, this) === coroutineSuspended) {
          return coroutineSuspended
        }
      }

      // After resuming, B checks the result and the body returns Unit. Any other label throws.
      1 -> bd.b_2.B(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
