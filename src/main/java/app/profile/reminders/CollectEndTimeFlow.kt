/*
 * Collects the end-time flow into a TimeValueCollector of type 1, which writes each time into the
 * end item of the reminders screen. invoke suspends for as long as the flow keeps emitting.
 */
package app.profile.reminders

import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.binding.FragmentHydrationRemindersBinding
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationRemindersFragment

class CollectEndTimeFlow(
    private val flow: Flow<LocalTime>,
    private val enabled: Boolean,
    private val binding: FragmentHydrationRemindersBinding,
    private val fragment: HydrationRemindersFragment,
) {
    suspend operator fun invoke() {
        // When enabled is true, consecutive equal times are dropped, so the item is rewritten only
        // on a change. Otherwise every emission is written again.
        with(if (enabled) this.flow.distinctUntilChanged() else this.flow) {
            collect(
                collector = TimeValueCollector(
                    type = 1, binding = binding, fragment = fragment
                )
            )
        }
    }
}
