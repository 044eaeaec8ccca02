/*
 * Click handler for the time items. Type 0 reads the morning time and targets itemStart, and any
 * other type reads the evening time and targets itemEnd. Each click launches
 * PickAndSaveReminderTime in the fragment's lifecycleScope, so an open picker's coroutine is
 * cancelled when that lifecycle is destroyed.
 */
package app.profile.reminders

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.binding.FragmentHydrationRemindersBinding
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationRemindersFragment

class TimeItemClickListener(
    private val type: Int,
    private val binding: FragmentHydrationRemindersBinding,
    private val fragment: HydrationRemindersFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The value is read at click time, so the picker opens on the view model's latest
                // morning time.
                val currentTime = fragment.viewModel.morningTime.value
                val viewToUpdate = binding.itemStart
                fragment.lifecycleScope.launch {
                    PickAndSaveReminderTime(fragment, currentTime, viewToUpdate, EdgePosition.START)()
                }
            }
            else -> {
                // Every type other than 0 is treated as the end item, reading eveningTime.
                val currentTime = fragment.viewModel.eveningTime.value
                val viewToUpdate = binding.itemEnd
                fragment.lifecycleScope.launch {
                    PickAndSaveReminderTime(fragment, currentTime, viewToUpdate, EdgePosition.END)()
                }
            }
        }
    }
}
