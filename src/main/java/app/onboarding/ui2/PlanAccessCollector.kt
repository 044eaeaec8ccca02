/*
 * Collects the given flow into a PlanOnboardingHandler of kind 0, which shows or hides the
 * onboarding progress view for each Boolean value.
 */
package app.onboarding.ui2

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity

class PlanAccessCollector(
    val flow: Flow<Any?>,
    val useMain: Boolean,
    val activity: PlanOnboardingActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With useMain set, repeated equal values are dropped, so the visibility is not set twice
        // in a row.
        val source = if (useMain) flow.distinctUntilChanged() else flow
        val handler = PlanOnboardingHandler(activity, 0)
        source.collect(handler)
    }
}
