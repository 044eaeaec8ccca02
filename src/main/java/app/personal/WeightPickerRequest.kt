/*
 * Asks the view model's notification handler to send the WEIGHT prompt if needed, as launched from
 * SavePersonalProfile.
 */
package app.personal

import app.reminder.NotificationPromptType
import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel

suspend fun WeightPickerRequest(viewModel: PersonalViewModel) {
    viewModel.notificationPermissionHandler.sendPromptIfNeeded(NotificationPromptType.WEIGHT)
}
