/*
 * Redraws the reminder sections for each list the view model's state emits, collected with
 * collectLatest.
 */
package app.reminders2

import kotlinx.coroutines.flow.collectLatest
import tech.torravel.fastingapp.ui.profile.reminders.RemindersFragment

suspend fun collectReminderState(fragment: RemindersFragment) {
    fragment.viewModel.state.collectLatest { notifications ->
         updateSections(fragment, notifications)
    }
}
