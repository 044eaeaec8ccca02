package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Index 8 expects Boolean values, and true restarts the app. The flow goes through distinctUntilChanged only if
 * shouldWrapFlow is true.
 */
class PersonalStateCollection8(
    val flow: Flow<*>,
    val shouldWrapFlow: Boolean,
    val fragment: PersonalFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        val actualFlow = if (shouldWrapFlow) {
            flow.distinctUntilChanged()
        } else {
            flow
        }
        actualFlow.collect(PersonalStateCollector(fragment, 8))
    }
}
