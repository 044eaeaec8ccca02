package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Index 2 expects Boolean values. The flow is passed through distinctUntilChanged first only if cancelable is
 * true.
 */
class PersonalStateCollection2(
    val flowFactory: Flow<*>,
    val cancelable: Boolean,
    val activity: PersonalFragment,
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = if (cancelable) flowFactory.distinctUntilChanged() else flowFactory
        flow.collect(PersonalStateCollector(activity, 2))
    }
}
