/*
 * The immutable UI state for the hydration screen: option lists, the selected date-time, and flags
 * for mode and actions.
 */
package app.fasting.events2

import hydration.model.Liquid
import hydration.model.LiquidRequest
import hydration.model.LiquidType
import app.state4.UiState
import units.UnitSystem
import java.time.LocalDateTime

/**
 * As a data class, it is updated with copy(). The three lists are kept separately, so each can be
 * swapped on its own.
 */
data class HydrationState(
    val liquidsList: List<Liquid>,
    val liquidTypeList: List<LiquidType>,
    val portionList: List<LiquidRequest>,

    val needToShowStopFastingTip: Boolean,

    val selectedDateTime: LocalDateTime,

    val editMode: Boolean,

    val actionButtonAvailable: Boolean,

    val units: UnitSystem,
) : UiState
