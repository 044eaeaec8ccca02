package lazylayout

import android.view.View
import app.reminders2.NotificationData
import tech.torravel.fastingapp.ui.profile.reminders.RemindersFragment
import tech.torravel.fastingapp.ui.profile.reminders.RemindersSectionView

/**
 * The switch of a reminder's section on the reminders screen (app.reminders2.updateSections passes
 * kind 7, the only kind in the tree): not in the tree under any name, written from that caller; the
 * section and the kind serve no other branch. A tap stores the reminder's switch through the view
 * model, which arms its alarm and reloads the list.
 */
class ReminderCheckedListener(
    private val fragment: RemindersFragment,
    private val notification: NotificationData,
    sectionView: RemindersSectionView,
    kind: Int,
) : (View, Boolean) -> Unit {
    override fun invoke(view: View, isChecked: Boolean) {
        fragment.viewModel.setReminderEnabled(notification.type, isChecked)
    }
}
