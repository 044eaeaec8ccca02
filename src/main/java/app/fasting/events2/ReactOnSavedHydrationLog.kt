/*
 * A UI event that follows a saved log, with edit and stop-fasting flags.
 */
package app.fasting.events2

import hydration.model.LiquidType
import java.time.LocalDateTime

/**
 * stopFastingTime is required even when needToStopFasting is false.
 */
data class ReactOnSavedHydrationLog(
    val editMode: Boolean,
    val liquidType: LiquidType,
    val needToStopFasting: Boolean,
    val stopFastingTime: LocalDateTime
) : UiEvent()
