/*
 * Effect requesting the eating window dialogue, prefilled with start and end times.
 */
package app.fasting.event

import java.time.LocalTime

data class ShowEatingWindowDialogue(
    val eatingStartTime: LocalTime,
    val eatingEndTime: LocalTime
) : ScreenEffect()
