package app.profile

import kotlinx.coroutines.flow.emitAll
import tech.torravel.fastingapp.ui.profile.ProfileViewModel

class ProfileUpdateSender {
    suspend operator fun invoke(viewModel: ProfileViewModel) {
        // Sends the FAQ link interactor's result through emitAll into
        // totalDurationEvents.
        viewModel.totalDurationEvents.emitAll(
            viewModel.getFaqLinkInteractor()
        )
    }
}
