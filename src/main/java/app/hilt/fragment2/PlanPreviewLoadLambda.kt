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
  completion: kotlin.coroutines.Continuation<Any?>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
    val interactor: DeleteFastingUseCase = viewModel.selectFastingPlanInteractor
    // The plan is read once, when the body starts, so later state changes do not affect this
    // call.
    val plan = viewModel.planState.state.value as FastingPlan?
    val selectedPlanId: Int = if (plan != null) plan.id else 0
    interactor.deleteFasting(selectedPlanId)
  }
}
