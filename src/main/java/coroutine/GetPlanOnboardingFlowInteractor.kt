package coroutine

import app.meal3.OnboardingFlow
import app.paging.ZenletoFlowLoader
import javax.inject.Inject

/**
 * The onboarding flow the plan onboarding (PlanOnboardingActivity) shows, loaded from zenleto.
 */
class GetPlanOnboardingFlowInteractor @Inject constructor(
    private val zenletoFlowLoader: ZenletoFlowLoader,
) {
    suspend operator fun invoke(): OnboardingFlow = zenletoFlowLoader.loadFlow()
}
