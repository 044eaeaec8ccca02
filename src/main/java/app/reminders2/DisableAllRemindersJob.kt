/*
 * Switches off every reminder loaded from the view model, setting each type's notification flag to
 * false in turn.
 */
package app.reminders2

import tech.torravel.fastingapp.ui.profile.reminders.RemindersViewModel

suspend fun disableAllRemindersJob(viewModel: RemindersViewModel) {
    viewModel.loadReminderStates().forEach { reminder ->
        viewModel.setReminderEnabled(
            type = reminder.type,
            isNotificationEnabled = false
        )
    }
}
