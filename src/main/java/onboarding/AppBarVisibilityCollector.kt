package onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class AppBarVisibilityCollector(
    val viewModelFlow: Flow<*>,
    val isViewModelBounded: Boolean,
    val fragment: BaseOnboardingActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wraps the flow with distinctUntilChanged only when isViewModelBounded, then feeds app bar visibility
        // (type 0).
        val flow = if (isViewModelBounded) viewModelFlow.distinctUntilChanged() else viewModelFlow
        flow.collect(OnboardingCollector(fragment, 0))
    }

}
