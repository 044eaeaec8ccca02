/*
 * A DayEntry carrying a timestamp and an optional fasting id.
 */
package app.fasting.events

data class EatingTimeDivider (val fastingId: Int?, override val timestamp: Long): DayEntry(fastingId, timestamp)
