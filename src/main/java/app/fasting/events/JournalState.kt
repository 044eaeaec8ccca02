package app.fasting.events

import app.state4.UiState

/**
 * contentPosition and weekPosition are held apart. dayStateMap maps Int keys to DayState.
 */
data class JournalState(
    val weekRangeTitle: String,
    val weekList: List<WeekItem>,
    val contentPosition: Int,
    val weekPosition: Int,
    val needToShowTodayButton: Boolean,
    val isLockUpdateList: Boolean,
    val dayStateMap: Map<Int, DayState>
) : UiState
