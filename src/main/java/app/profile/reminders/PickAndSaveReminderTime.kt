/*
 * Opens a time picker at currentTime, shows the picked time in the given item, then saves it as
 * the start or end hydration time. invoke suspends while the picker is open. The save runs in its
 * own coroutine through viewModel.launch, so invoke returns without waiting for the write.
 */
package app.profile.reminders

import app.pedometer.util.formatTime
import java.time.LocalTime
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationRemindersFragment
import tech.torravel.fastingapp.ui.widgets.item_views.SelectableItemView
import app.core2.TimePickerHelper

class PickAndSaveReminderTime(
    private val fragment: HydrationRemindersFragment,
    private val currentTime: LocalTime,
    private val itemView: SelectableItemView,
    private val position: EdgePosition,
) {
    suspend operator fun invoke() {
        val context = fragment.requireContext()
        // Suspends until the user has picked a time
        val time = TimePickerHelper(context).pickTime(currentTime)
        // The item text changes at once, before the preference is written, and unlike
        // TimeValueCollector it is not uppercased.
        itemView.valueText = formatTime(time, context)
        // position alone decides which preference receives the picked time.
        when (position) {
            EdgePosition.START -> {
                val viewModel = fragment.viewModel
                viewModel.launch { SaveReminderStartTime(viewModel, time)() }
            }
            EdgePosition.END -> {
                val viewModel = fragment.viewModel
                viewModel.launch { SaveReminderEndTime(viewModel, time)() }
            }
        }
    }
}
