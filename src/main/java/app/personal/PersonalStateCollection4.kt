package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Index 4 expects MutableUser values. The item flow goes through distinctUntilChanged first only if
 * shouldCollect is true.
 */
class PersonalStateCollection4(
    val item: Flow<*>,
    val shouldCollect: Boolean,
    val fragment: PersonalFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flowToCollect = if (shouldCollect) item.distinctUntilChanged() else item
        flowToCollect.collect(PersonalStateCollector(fragment, 4))
    }
}
