/*
 * Collects the given flow into a ProgressCollector of kind 1 on the binding. When useMain is true,
 * runs of equal consecutive values are reduced to one before collection.
 */
package app.onboarding.ui2

import app.binding.ActivityPlanOnboardingBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PlanBindingObserver(
    val flow: Flow<Any?>,
    val useMain: Boolean,
    val binding: ActivityPlanOnboardingBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = if (useMain) flow.distinctUntilChanged() else flow
        val handler = ProgressCollector(binding, 1)
        source.collect(handler)
    }
}
