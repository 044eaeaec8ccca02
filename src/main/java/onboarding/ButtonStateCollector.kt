package onboarding

import coroutine.core.i0_2
import coroutine.core.l0_2
import gq.i_2

class ButtonStateCollector(
    val viewModelFlow: i_2<*>,
    val isViewModelBounded: Boolean,
    val fragment: BaseOnboardingActivity
) : suspend (i0_2) -> Unit {

    override suspend fun invoke(scope: i0_2) {
        // Wraps the flow with l0_2.I1 only when isViewModelBounded, then feeds the nav icon state
        // (type 2).
        val flow = if (isViewModelBounded) l0_2.I1(viewModelFlow) else viewModelFlow
        flow.d(OnboardingCollector(fragment, 2))
    }

}
