/*
 * Event carrying newly chosen eating window start and end times.
 */
package app.fasting.event

import java.time.LocalTime

data class EatingWindowChanged(
    val eatingStartTime: LocalTime,
    val eatingEndTime: LocalTime
) : ScreenEvent()
