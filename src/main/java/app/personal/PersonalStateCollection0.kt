package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Index 0 routes values as PersonalAction navigation requests. The flow goes through distinctUntilChanged only
 * when shouldWrapFlow is set.
 */
class PersonalStateCollection0(
    val flow: Flow<*>,
    val shouldWrapFlow: Boolean,
    val fragment: PersonalFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val actualFlow = if (shouldWrapFlow) flow.distinctUntilChanged() else flow
        actualFlow.collect(PersonalStateCollector(
            fragment = fragment,
            index = 0,
        ))
    }
}
