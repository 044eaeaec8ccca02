/*
 * Sets the FAQ-button flow to true, emits the fetched cancel-subscription URL result to
 * maxDurationEvents, then sets the flag back to false.
 */
package app.profile

import tech.torravel.fastingapp.ui.profile.ProfileViewModel

class ProfileLoadingRunner {
    suspend operator fun invoke(viewModel: ProfileViewModel) {
        viewModel.hasFaqButtonFlow.emit(true)
        viewModel.maxDurationEvents.emit(
            viewModel.fetchCancelSubscriptionUrlInteractor()
        )
        // This is not reached if the fetch throws.
        viewModel.hasFaqButtonFlow.emit(false)
    }
}
