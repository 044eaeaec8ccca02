/*
 * A completed fast record that passes endFastingTimestamp to DayEntry as its timestamp, so it is
 * placed by end time.
 */
package app.fasting.events

import app.fasting.complete.FastingMood

data class Fasting (
    val id: Int,
    val fastingId: String,
    val fastingPlanId: Int,
    val startFastingTimestamp: Long,
    val endFastingTimestamp: Long,
    val fastingDuration: Long,
    val emoji: FastingMood?,
    val isSynchronized: Boolean
): DayEntry(id, endFastingTimestamp)
