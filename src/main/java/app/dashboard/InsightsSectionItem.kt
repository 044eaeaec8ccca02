/*
 * Shows the fasting timer row from the current fasting data with 16 dp of side padding.
 */
package app.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard2.DashboardScreenState
import app.dashboard2.FastingTimeChanged
import app.ui.FastingTimerView

@Composable
internal fun LazyItemScope.InsightsSectionItem(
    modifier: Modifier,
    state: State<DashboardScreenState>,
    onAction: (Any) -> Unit,
    currentTimeMillis: Long
) {
    val fastingState = state.value.fastingData
    // Time edits from the timer are wrapped as FastingTimeChanged with their start and end and
    // sent through the same onAction as other actions, and currentTimeMillis is passed on
    // unchanged.
    FastingTimerView(
        fastingState = fastingState,
        onAction = onAction,
        modifier = modifier.padding(horizontal = 16.dp),
        onTimeChanged = { start, end -> onAction(FastingTimeChanged(start, end)) },
        currentTimeMillis = currentTimeMillis,
    )
}
