/*
 * Collects reminder state only while the fragment is resumed: repeatOnLifecycle cancels the
 * collection below RESUMED and restarts it on each resume.
 */
package app.reminders2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tech.torravel.fastingapp.ui.profile.reminders.RemindersFragment

suspend fun collectOnLifecycle(fragment: RemindersFragment) {
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectReminderState(fragment)
    }
}
