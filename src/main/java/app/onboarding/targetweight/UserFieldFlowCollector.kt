package app.onboarding.targetweight

import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.UserFieldAFragment

internal class UserFieldFlowCollector<T>(
    private val flow: Flow<T>,
    private val transformFlow: Boolean,
    private val fragment: UserFieldAFragment,
) {
    suspend fun collect() {
        // The flow is passed through the operator only when the flag is set.
        val source = if (transformFlow) flow.distinctUntilChanged() else flow
        // This handler gets the fragment instead of a binding; collection suspends until the flow
        // completes or is cancelled.
        source.collect(UiEventHandler(10, fragment))
    }
}
