package app.personal

import coroutine.core.l0_2
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

class FragmentFlowCollector(
    private val flow: Flow<Any>,
    private val conflate: Boolean,
    private val fragment: PersonalFragment,
) {
    suspend fun collectFlow() {
        // The flow is wrapped by l0_2.I1 only when conflate is true; otherwise it is collected as
        // given.
        val source = if (conflate) l0_2.I1(flow) else flow
        source.collect(PersonalStateCollector(fragment, 9))
    }
}
