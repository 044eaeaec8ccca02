/*
 * Turns a fixed index into a reminders-screen action: going back, turning every reminder off, or
 * opening a reminder detail screen through safeNavigate.
 */
package app.reminders2

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import androidx.navigation.fragment.findNavController
import navigation.safeNavigate
import tech.torravel.fastingapp.ui.profile.reminders.RemindersFragment

class RemindersClickListener(private val fragment: RemindersFragment, private val index: Int) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        // Index 0 goes back, 1 turns everything off, 2 and 3 open weight-in and hydration, and any
        // other value, including the 4 used for daily insights, opens daily insights.
        when (index) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                fragment.analyticsTracker.trackEvent("reminders__turn_off_all__click")

                val viewModel = fragment.viewModel
                // The disabling work runs through the view model's launch instead of inside
                // onClick itself.
                viewModel.launch { disableAllRemindersJob(viewModel) }

            }
            2 -> fragment.findNavController().safeNavigate(
                    R.id.action_reminders_to_weight_in
            )
            3 -> fragment.findNavController().safeNavigate(
                    R.id.action_reminders_to_hydration
            )
            else -> fragment.findNavController().safeNavigate(
                    R.id.action_reminders_to_dayly_insights
            )
        }

    }
}
