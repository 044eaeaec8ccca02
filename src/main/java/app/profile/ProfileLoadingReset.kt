/*
 * Emits false to the view model's FAQ-button flow.
 */
package app.profile

import tech.torravel.fastingapp.ui.profile.ProfileViewModel

class ProfileLoadingReset {
    suspend operator fun invoke(viewModel: ProfileViewModel) {
        viewModel.hasFaqButtonFlow.emit(false)
    }
}
