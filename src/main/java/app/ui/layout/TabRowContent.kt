/*
 * Renders one of three screens from a PlanState, chosen by variant: a pager-driven plan list, a
 * column of familiarity items, or FamiliarityPostAction. onSelect is handed to every child as its
 * callback. In the plan list, the pager starts on the selected plan and reports each page change
 * through FlowCollector. The plan item on the current page drives both PlanSelectionEffect and the
 * list content.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.FamiliarityActionButton
import familiarity.FamiliarityPostAction
import app.familiarity.FastingFamiliarityItem
import familiarity.showActionButton
import lists.PlanListContent
import numbers.indexOrNull
import app.fasting3.FastingPlanItem
import app.fasting.event.PlanState
import spacing.VerticalGap

class TabRowContent(
    private val state: PlanState,
    private val onSelect: (Any?) -> Unit,
    private val flags: Int,
    private val variant: Int
) {
    @Composable
    fun Render() {
        when (variant) {
            0 -> {
                // indexOfFirst gives -1 when no plan is selected. If indexOrNull returns null, the
                // pager starts on page 0.
                val selectedIndex: Int = run {
                    val idx = state.planList.indexOfFirst({
                        it.isSelected
                    })
                    indexOrNull(idx)
                } ?: 0
                // initialPage only matters when the pager state is first created. The pageCount
                // lambda reads planList on every call, so the page count follows the current list.
                val pagerState = rememberPagerState(initialPage = selectedIndex, pageCount = { state.planList.size })
                val currentPage = pagerState.currentPage
                // Recomputed when the page or the plan list changes. getOrNull gives null if the
                // page is past the end of the list.
                val planItem: FastingPlanItem? = remember(currentPage, state.planList) {
                    state.planList.getOrNull(currentPage)
                }
                // Keyed on pagerState, so the collector starts once and keeps sending page indexes
                // to onSelect until the pager state changes or this leaves composition.
                LaunchedEffect(pagerState) {
                    FlowCollector(pagerState, onSelect)()
                }
                // Relaunches whenever planItem changes, cancelling the previous run. A null
                // planItem also launches the effect.
                LaunchedEffect(planItem) {
                    PlanSelectionEffect(planItem, onSelect, pagerState)()
                }
                LazyColumn(
                    modifier = Modifier.statusBarsPadding(),
                    content = PlanListContent(flags, 2, planItem, pagerState, state, onSelect)
                )
            }
            1 -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)
                ) {
                    VerticalGap(24)
                    // A 12dp spacer follows every item, including the last one.
                    state.fastingFamiliarityList.forEach({ item ->
                        FastingFamiliarityItem(item, onSelect)
                        Spacer(Modifier.height(12.dp))
                    })
                    // The weighted spacer takes all the leftover height, which pushes the action
                    // button to the bottom of the column.
                    Spacer(Modifier.weight(1f))
                    // The 24dp gap under the button appears only when the button itself is shown.
                    if (showActionButton) {
                        FamiliarityActionButton(onSelect, Modifier.fillMaxWidth())
                        VerticalGap(24)
                    }
                }
            }
            else -> {
                // Reached for any variant other than 0 and 1.
                val planState = state
                val action = onSelect
                FamiliarityPostAction(planState, action)
            }
        }
    }
}
