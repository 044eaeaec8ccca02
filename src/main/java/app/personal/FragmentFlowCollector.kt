package app.personal

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

class FragmentFlowCollector(
    private val flow: Flow<Any>,
    private val conflate: Boolean,
    private val fragment: PersonalFragment,
) {
    suspend fun collectFlow() {
        // The flow is wrapped by distinctUntilChanged only when conflate is true; otherwise it is collected as
        // given.
        val source = if (conflate) flow.distinctUntilChanged() else flow
        source.collect(PersonalStateCollector(fragment, 9))
    }
}
