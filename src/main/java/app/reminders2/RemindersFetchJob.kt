/*
 * Loads the reminder states from the view model and emits them into its backing state.
 */
package app.reminders2

import tech.torravel.fastingapp.ui.profile.reminders.RemindersViewModel

suspend fun fetchReminderStates(viewModel: RemindersViewModel) {
   viewModel._state.emit(viewModel.loadReminderStates())
}
