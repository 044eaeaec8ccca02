package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Collects the flow with collector index 1. When shouldWrapFlow is true, the flow is first passed
 * through distinctUntilChanged.
 */
class PersonalStateCollection1(
    val flow: Flow<*>,
    val shouldWrapFlow: Boolean,
    val fragment: PersonalFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val actualFlow = if (shouldWrapFlow) {
            flow.distinctUntilChanged()
        } else {
            flow
        }

        actualFlow.collect(PersonalStateCollector(fragment, 1))
    }
}
