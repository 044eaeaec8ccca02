/*
 * Collects the start-time flow into a TimeValueCollector of type 0, which writes each time into
 * the start item of the reminders screen. invoke suspends for as long as the flow keeps emitting.
 */
package app.profile.reminders

import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.binding.FragmentHydrationRemindersBinding
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationRemindersFragment

class CollectStartTimeFlow(
    private val flow: Flow<LocalTime>,
    private val enabled: Boolean,
    private val binding: FragmentHydrationRemindersBinding,
    private val fragment: HydrationRemindersFragment,
) {
    suspend operator fun invoke() {
        // When enabled is true, repeated equal times are skipped with distinctUntilChanged.
        // Otherwise each emitted time reaches the collector.
        with(if (enabled) this.flow.distinctUntilChanged() else this.flow) {
            collect(
                collector = TimeValueCollector(
                    type = 0, binding = binding, fragment = fragment
                )
            )
        }
    }
}
