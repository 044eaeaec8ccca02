/*
 * One click listener class serves several controls of the weight-in reminders screen, with the
 * index chosen at construction deciding what a click does. Index 0 leaves the screen by popping
 * the navigation back stack. Indexes 1 and 2 open the fragment's item picker under a key, with
 * either the frequency options or the weekday names. Any other index runs a time picker in the
 * fragment's lifecycle scope. The chosen time is then shown on the time item and saved through the
 * view model with a TimeSaveLambda.
 */
package weightin

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.pedometer.util.formatTime
import fasteasy.dailyburn.fastingtracker.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import app.core2.TimePickerHelper
import tech.torravel.fastingapp.ui.profile.reminders.weight_in.WeightInRemindersFragment
import androidx.navigation.fragment.NavHostFragment
import app.pedometer.util.currentTime
import app.state4.ViewModelHelper

class ReminderClickListener(val fragment: WeightInRemindersFragment, val index: Int) :
    View.OnClickListener {

    override fun onClick(fn: View?) {
        // index selects which control of the screen this listener is bound to
        when(index) {

            0 -> {
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            1 -> {
                // The options are listed daily first, then weekly.
                fragment.openItemPicker(
                    "key_push_frequency",
                    listOf(
                        fragment.getString(R.string.daily),
                        fragment.getString(R.string.weekly)
                    )
                )
            }
            2 -> {
                // The names follow DayOfWeek order, so list position 0 is Monday and position 6 is
                // Sunday, each shown in the default locale.
                fragment.openItemPicker(
                    "key_push_day_of_week",
                    DayOfWeek.values().map { dayOfWeek ->
                        dayOfWeek.getDisplayName(
                            TextStyle.FULL, Locale.getDefault()
                        )
                    }
                )
            }
            else -> {
                fragment.lifecycleScope.launch {
                    val context = fragment.requireContext()
                    // The picker starts from the stored reminder time, or from the current time
                    // when the view model's flow holds null.
                    val pickTime =
                        TimePickerHelper(context).pickTime(
                            fragment.viewModel.weightInFlow.value
                                ?: currentTime()
                        )

                    // The label is set straight from the picked value, while the preference write
                    // runs separately through the view model.
                    fragment.binding.itemTime.valueText = formatTime(pickTime, context)
                    val viewModel = fragment.viewModel
                    viewModel.launch(false, null, TimeSaveLambda(viewModel, pickTime))
                }
            }
        }

    }

}
