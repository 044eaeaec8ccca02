/*
 * Renders the statistics screen through one class whose kind selects what to draw. Kind 2 wraps a
 * top bar screen with a profile action around a new instance of kind 1. Kind 1 lays out the
 * scrolling type list, the card and an optional action surface, and scrolls to the selected type.
 * Kind 0 draws the title, chart, action section and date range header in a column. Any other kind
 * hands off to showStatisticsContent, and all branches pass the same state and callback down.
 */
package app.dashboard3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.LambdaBase
import app.statistics.log.StatisticState
import app.statistics.model.CompactStatisticData
import app.ui.BundlingScreens
import app.ui4.ComponentsKt
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class StatisticsScreenContent(
    val state: StatisticState,
    val function: Function1<Any?, Unit>,
    val flags: Int,
    val kind: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    /**
     * The two secondary constructors differ only in parameter order, and that order decides
     * whether kind becomes 2 or 0, so swapping arguments changes which screen is drawn.
     */
    constructor(function: Function1<Any?, Unit>, flags: Int, state: StatisticState) : this(
        state = state,
        function = function,
        flags = flags,
        kind = 2
    )

    constructor(state: StatisticState, flags: Int, function: Function1<Any?, Unit>) : this(
        state = state,
        function = function,
        flags = flags,
        kind = 0
    )

    private fun Content(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                Column {
                    ComponentsKt.showTitleAndSubtitle(
                        state = state,
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    )
                    // The chart takes weight 1, so it fills the column's remaining height between
                    // the title and the actions.
                    ComponentsKt.statisticsChart(
                        state = state,
                        function = function,
                        modifier = Modifier.padding(start = 8.dp, end = 16.dp).fillMaxWidth(1f).weight(1f)
                    )
                    ComponentsKt.ActionSection(
                        state = state,
                        function = function,
                        modifier = Modifier.padding(horizontal = 20.dp)
                    )
                    ComponentsKt.showDateRangeHeader(
                        state = state,
                        function = function
                    )
                }
            }
            1 -> {
                val listState = rememberLazyListState()
                val coroutineScope = rememberCoroutineScope()
                // Brings the selected statistic type into view
                SideEffect {
                    // SideEffect runs after every successful recomposition, so each recomposition
                    // launches another scroll to the selected type.
                    coroutineScope.launch { FirstSelectedItemScroller(state, listState) }
                }
                BundlingScreens.Spacer(32.dp)
                ComponentsKt.ScrollingList(
                    state = state,
                    function = function,
                    listState = listState
                )
                BundlingScreens.Spacer(20.dp)
                ComponentsKt.showCard(
                    state = state,
                    function = function
                )
                // The action surface and its spacer are skipped when the statistic data is
                // compact.
                if (state.statisticData !is CompactStatisticData) {
                    BundlingScreens.Spacer(20.dp)
                    ComponentsKt.ActionSurface(
                        state = state,
                        function = function
                    )
                }
                BundlingScreens.Spacer(100.dp)
            }
            2 -> {
                // The click lambda calls function with null and is remembered per function, so it
                // stays the same object across recompositions.
                val onProfileClick = remember(function) { { function(null) } }
                // The content is a new kind 1 instance that shares this state, callback and flags.
                BundlingScreens.TopBarScreen(
                    R.string.statistics_screen_title,
                    onProfileClick,
                    actionIconRes = R.drawable.ic_profile,
                    content = StatisticsScreenContent(state, function, flags, 1)
                )
            }
            else -> {
                // Only this branch uses the composer argument, and here the flags are combined
                // with 1 before being passed on.
                ComponentsKt.showStatisticsContent(state, function, composer, updateChangedFlags(flags or 1))
            }
        }
    }

    /**
     * The changed argument is passed along, but Content never reads it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Content(composer, changed)
    }
}
