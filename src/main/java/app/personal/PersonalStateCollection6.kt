package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Index 6 expects Boolean values for progress visibility. The flow goes through distinctUntilChanged only if
 * shouldWrapFlow is set.
 */
class PersonalStateCollection6(
    val flow: Flow<*>,
    val shouldWrapFlow: Boolean,
    val fragment: PersonalFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val targetFlow = if (shouldWrapFlow) flow.distinctUntilChanged() else flow
        targetFlow.collect(PersonalStateCollector(fragment, 6))
    }
}
