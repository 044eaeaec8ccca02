package app.fasting.events

import app.journal.JournalWeek
import app.state4.UiState

/**
 * contentPosition and weekPosition are held apart. dayStateMap maps day timestamps to DayLogItem.
 */
data class JournalState(
    val weekRangeTitle: String,
    val weekList: List<JournalWeek>,
    val contentPosition: Int,
    val weekPosition: Int,
    val needToShowTodayButton: Boolean,
    val isLockUpdateList: Boolean,
    val dayStateMap: Map<Long, DayLogItem>
) : UiState
