/*
 * Composable pieces of the dashboard list: the app bar actions, the daily insights tile and the My
 * Insights carousel header. Each takes screen state as a State and turns user interaction into
 * action objects sent through a single onAction callback, which the caller dispatches.
 */
package app.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard2.AppBarState
import app.dashboard2.BlockVisibilityChanged
import app.dashboard2.DashboardScreenState
import app.dashboard2.MyInsightsSeeAllClick
import app.dashboard2.MyInsightsStoryClick
import app.dashboard2.MyInsightsTitleClick
import app.overlay.DashboardBlock
import app.ui.HorizontalSpacer
import app.ui4.AppBarActions
import app.ui4.DailyInsightsTileView
import app.ui5.InsightsCarousel
import app.util3.trackBlock
import fasteasy.dailyburn.fastingtracker.R

@Composable
internal fun RowScope.DashboardAppBarActions(
    appBarState: State<AppBarState>,
    onAction: (Any) -> Unit,
) {
    AppBarActions(appBarState.value, onAction)
    HorizontalSpacer(12.dp)
}

@Composable
internal fun LazyItemScope.DailyInsightsItem(
    insightsState: State<DashboardScreenState>,
    onAction: (Any) -> Unit,
) {
    DailyInsightsTileView(
        state = insightsState,
        onTileClicked = onAction,
    )
}

@Composable
internal fun LazyItemScope.InsightsHeaderItem(
    insightsState: State<DashboardScreenState>,
    onAction: (Any) -> Unit,
) {
    // Reports visibility changes of the MY_INSIGHTS block as BlockVisibilityChanged actions, so
    // the caller learns when the carousel enters or leaves view.
    val customizeTileViewModifier = Modifier.trackBlock(DashboardBlock.MY_INSIGHTS) { block, isVisible ->
        onAction(BlockVisibilityChanged(block, isVisible))
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = customizeTileViewModifier,
    ) {
        // derivedStateOf reads only the insights part, so this box recomposes when that part
        // changes rather than on every screen state change; remember keeps one derived state
        // across recompositions.
        val insightsContent = remember { derivedStateOf { insightsState.value.insightsState } }.value
        val listItemModifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        // Story taps carry the tapped story inside MyInsightsStoryClick, while title and see-all
        // taps send fixed objects.
        InsightsCarousel(
            state = insightsContent,
            titleRes = R.string.dashboard_my_insights,
            onTitleClick = { onAction(MyInsightsTitleClick) },
            onSeeAllClick = { onAction(MyInsightsSeeAllClick) },
            onStoryClick = { story -> onAction(MyInsightsStoryClick(story)) },
            modifier = listItemModifier,
            cardWidth = 108.dp,
            cardHeight = 132.dp,
            showTitle = true,
        )
    }
}
