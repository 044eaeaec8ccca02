/*
 * Day entry with only a nullable fasting id and a timestamp, both passed on to DayEntry.
 */
package app.fasting.events

data class FastingTimeDivider(val fastingId: Int?, override val timestamp: Long) :
    DayEntry(fastingId, timestamp)
