/*
 * Sends the FAQ link interactor's result to the view model's totalDurationEvents through
 * ChannelUtils.sendTo.
 */
package app.profile

import app.database2.ChannelUtils
import tech.torravel.fastingapp.ui.profile.ProfileViewModel

class ProfileUpdateSender {
    suspend operator fun invoke(viewModel: ProfileViewModel) {
        ChannelUtils.sendTo(
            viewModel.totalDurationEvents,
            viewModel.getFaqLinkInteractor()
        )
    }
}
