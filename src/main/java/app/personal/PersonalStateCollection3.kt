package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Index 3 expects MutableUser values for the name row. The flow goes through distinctUntilChanged only when
 * isCollecting is true.
 */
class PersonalStateCollection3(
    val someFlow: Flow<*>,
    val isCollecting: Boolean,
    val fragment: PersonalFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = if (isCollecting) someFlow.distinctUntilChanged() else someFlow
        val collector = PersonalStateCollector(fragment, 3)

        flow.collect(collector)
    }
}
