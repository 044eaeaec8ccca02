package app.profile

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.ProfileFragment

class ProfileDonationCollector(
    private val flow: Flow<Any?>,
    private val wrapped: Boolean,
    private val fragment: ProfileFragment,
) {

    suspend operator fun invoke() {
        // When wrapped is true, values pass through distinctUntilChanged first. Either way they go to state
        // type 0.
        val source = if (wrapped) flow.distinctUntilChanged() else flow
        source.d(ProfileStateCollector(fragment, 0))
    }
}
