package onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class ButtonStateCollector(
    val viewModelFlow: Flow<*>,
    val isViewModelBounded: Boolean,
    val fragment: BaseOnboardingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wraps the flow with distinctUntilChanged only when isViewModelBounded, then feeds the nav icon state
        // (type 2).
        val flow = if (isViewModelBounded) viewModelFlow.distinctUntilChanged() else viewModelFlow
        flow.collect(OnboardingCollector(fragment, 2))
    }

}
