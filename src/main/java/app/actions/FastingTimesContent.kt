/*
 * Renders the fast-editing screen from a FastingEditingState snapshot: a conditional Save action
 * for the app bar and a column of tappable rows for start time, end time and, in one state,
 * feeling. Every tap is forwarded as an Action through onAction, so the composables hold no state
 * of their own beyond remembered click lambdas.
 */
package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.formatDayAndTime
import app.fasting.complete.FastingMood
import app.fasting2.FastingEditingState
import app.ui.BundlingScreens.ClickableListItem
import app.ui.compose2.Action
import app.util.epochMillisToLocalDateTime
import fasteasy.dailyburn.fastingtracker.R

internal class FastingTimesContent(
    private val state: FastingEditingState,
    private val onAction: (Action) -> Unit,
) {

    @Composable
    fun RowScope.AppBarAction() {
        // The Save text is left out entirely, not disabled, when the state says it is not needed.
        if (state.needToShowSaveButton) {
            Text(
                text = stringResource(id = R.string.action_save),
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .clickable(onClick = remember(onAction) { { onAction(Action.Save) } })
                    .testTag("tv_save"),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.button,
            )
        }
    }

    @Composable
    fun Content(innerPadding: PaddingValues) {
        Column(modifier = Modifier.padding(innerPadding)) {
            // Timestamps are epoch milliseconds converted to LocalDateTime and formatted with the
            // current context, and a null timestamp shows as an empty string; each click lambda is
            // remembered per onAction, so recomposition reuses it until a different onAction
            // arrives.
            ClickableListItem(
                titleRes = R.string.action_start,
                value = state.fastingStartTimestamp
                    ?.epochMillisToLocalDateTime()
                    ?.formatDayAndTime(LocalContext.current)
                    .orEmpty(),
                showDivider = true,
                onAction = remember(onAction) { { onAction(Action.ChangeStartDate) } },
                modifier = Modifier.testTag("v_start")
            )
            // The divider under the end row is shown only when the feeling row below it is shown,
            // because both depend on needToShowFeeling being false.
            ClickableListItem(
                titleRes = R.string.action_end,
                value = state.fastingEndTimestamp
                    ?.epochMillisToLocalDateTime()
                    ?.formatDayAndTime(LocalContext.current)
                    .orEmpty(),
                showDivider = !state.needToShowFeeling,
                onAction = remember(onAction) { { onAction(Action.ChangeEndDate) } },
                modifier = Modifier.testTag("v_end")
            )
            if (!state.needToShowFeeling) {
                // An unknown or null feeling key finds no mood and displays as an empty string.
                val feelingValue = FastingMood.findByApiKey(state.feeling)?.titleRes
                    ?.let { stringResource(id = it) }
                    .orEmpty()
                ClickableListItem(
                    titleRes = R.string.fasting_feeling,
                    value = feelingValue,
                    showDivider = false,
                    onAction = remember(onAction) { { onAction(Action.ChangeFeeling) } },
                    modifier = Modifier.testTag("v_feeling")
                )
            }
        }
    }
}
