/*
 * Click handler for the reminders screen. Type 0 pops the back stack of the fragment's
 * NavController, and any other type opens IntervalPickerDialogFragment on the parent fragment
 * manager.
 */
package app.profile.reminders

import android.view.View
import androidx.core.os.bundleOf
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationRemindersFragment

class RemindersClickListener(
    private val fragment: HydrationRemindersFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Type 0 goes back; every other type opens the interval picker seeded with the
        // current formatted value.
        when (type) {
            0 -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
            else -> {
                // The formatted night time reaches the dialog as its arg_current_value argument.
                val currentValue = fragment.viewModel.formatNightTime()
                IntervalPickerDialogFragment().apply {
                    arguments = bundleOf("arg_current_value" to currentValue)
                }.show(fragment.parentFragmentManager, null)
            }
        }
    }
}
