/*
 * Reacts to taps on the daily insights reminder screen by going through the fragment it holds,
 * using its nav controller, view model and parent fragment manager.
 */
package app.reminder.insights

import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import tech.torravel.fastingapp.ui.profile.reminders.daily_insights.DailyInsightsReminderFragment

import timepicker2.TimePickerDialog

import java.time.LocalTime

// type 0 leaves the screen, any other type opens the time picker with the current reminder time
class DailyInsightsReminderClickListener(
    private val fragment: DailyInsightsReminderFragment,
    private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> fragment.findNavController().popBackStack()
            else -> {
                // The time is read when the tap happens, so the picker starts from whatever value
                // the view model holds at that moment.
                val time: LocalTime = fragment.viewModel.reminderTime.value
                TimePickerDialog()
                    .apply {
                        // The picker gets the time only through this argument bundle entry, and it
                        // is shown on the parent fragment manager without a tag.
                        arguments = bundleOf(
                            "arg_current_value" to time
                        )
                    }
                    .show(fragment.parentFragmentManager, null)
            }
        }
    }
}
