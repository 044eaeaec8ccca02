/*
 * Action holding eating window start and end times, the same fields as EatingWindowChanged.
 */
package app.fasting.mvi

import java.time.LocalTime

data class ShowEatingWindowDialogue(val eatingStartTime: LocalTime, val eatingEndTime: LocalTime) : FastingAction()
