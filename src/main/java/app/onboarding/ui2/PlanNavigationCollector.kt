/*
 * Collects the given flow into a PlanOnboardingHandler of kind 1, so each emission, whatever its
 * value, sends OnFlowFinished and leaves onboarding for the main screen.
 */
package app.onboarding.ui2

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity

class PlanNavigationCollector(
    val flow: Flow<Any?>,
    val useMain: Boolean,
    val activity: PlanOnboardingActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only with useMain are repeated equal values skipped.
        val source = if (useMain) flow.distinctUntilChanged() else flow
        val handler = PlanOnboardingHandler(activity, 1)
        source.collect(handler)
    }
}
