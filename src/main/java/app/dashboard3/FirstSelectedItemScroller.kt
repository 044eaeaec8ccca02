/*
 * Scrolls a lazy list to the first selected statistic type, and does nothing when no type is
 * selected.
 */
package app.dashboard3

import androidx.compose.foundation.lazy.LazyListState
import app.statistics.log.StatisticState

suspend fun FirstSelectedItemScroller(state: StatisticState, listState: LazyListState) {
    val typeList = state.typeList
    var index = typeList.indexOfFirst { it.isSelected }
    if (index == -1) return
    listState.scrollToItem(index)
}
