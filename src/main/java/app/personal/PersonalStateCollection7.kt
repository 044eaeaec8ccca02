package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

/**
 * Index 7 ignores emitted values. Each emission triggers the same action. The flow goes through
 * distinctUntilChanged only when shouldWrapFlow is true.
 */
class PersonalStateCollection7(
    val flow: Flow<*>,
    val shouldWrapFlow: Boolean,
    val fragment: PersonalFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flowToCollect = if (shouldWrapFlow) {
            flow.distinctUntilChanged()
        } else {
            flow
        }

        val collector = PersonalStateCollector(fragment, 7)

        flowToCollect.collect(collector)
    }
}
