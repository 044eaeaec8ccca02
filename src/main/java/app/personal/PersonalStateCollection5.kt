package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Index 5 expects Boolean values for the action menu item. The flow goes through distinctUntilChanged only when
 * shouldWrapFlow is true.
 */
class PersonalStateCollection5(
    val flow: Flow<*>,
    val shouldWrapFlow: Boolean,
    val activity: PersonalFragment,
    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val actualFlow = if (shouldWrapFlow) flow.distinctUntilChanged() else flow
        actualFlow.collect(
            PersonalStateCollector(activity, 5),
        )
    }
}
