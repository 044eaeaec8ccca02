/*
 * Event carrying a newly chosen eating window as start and end times.
 */
package app.fasting.mvi

import java.time.LocalTime

data class EatingWindowChanged(val eatingStartTime: LocalTime, val eatingEndTime: LocalTime) : FastingEvent()
