/*
 * Turns each value emitted to it into a one-entry map and passes that map to downstream, with the
 * variant fixed at construction choosing the key and conversion.
 */
package app.reminders

import calendar.toDayKey
import extensions.toPlanKey
import fasting.FastingPlan
import java.time.DayOfWeek
import kotlinx.coroutines.flow.FlowCollector

// Variant 0 maps the selected fasting plan, any other variant the fasting days.
class FastingReminderMapper(
    val downstream: FlowCollector<Any?>,
    val outerFlow: ReminderUpdatesFlowProvider,
    val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val fastingPlanMap = hashMapOf(
                    "fasting_plan" to (value as FastingPlan).toPlanKey()
                )
                downstream.emit(fastingPlanMap)
            }
            else -> {
                // Only the List part of this cast is checked, so a list with other element types
                // fails later, inside the map call.
                @Suppress("UNCHECKED_CAST")
                val fastingDays = value as List<DayOfWeek>
                downstream.emit(
                    hashMapOf(
                        "fasting_days" to fastingDays.map { dayOfWeek -> dayOfWeek.toDayKey() }
                    )
                )
            }
        }
    }
}
