/*
 * Renders one dashboard list row chosen by its index: 0 the insights tile, 1 the library timer
 * widget, 2 the fasting card, 3 the hydration card, 4 an optional prompt card, and any other index
 * the status view. Each branch reads its slice of the shared screen state, adds its own padding to
 * the caller's modifier and forwards user actions to onAction.
 */
package app.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard2.DashboardScreenState
import app.dashboard2.LibraryWidgetClick
import app.dashboard2.LoadedInsightsTile
import app.ui.InsightsTileView
import app.ui4.FastingCard
import app.ui4.FastingTimerWidget
import app.ui4.HydrationCard
import app.ui4.PromptCard
import app.ui5.StatusItemView

@Composable
internal fun LazyItemScope.InsightsListItem(
    modifier: Modifier,
    uiState: State<DashboardScreenState>,
    onAction: (Any) -> Unit,
    index: Int
) {
    when (index) {
        0 -> {
            // The derived tile state is kept as a State because both the view and the padding
            // below read it; a loaded tile gets 12 dp of top padding and any other tile gets none.
            val tileState = remember { derivedStateOf { uiState.value.insightsTileState } }
            InsightsTileView(
                state = tileState.value,
                onTileClicked = onAction,
                modifier = modifier
                    .padding(top = if (tileState.value is LoadedInsightsTile) 12.dp else 0.dp)
                    .padding(horizontal = 16.dp),
            )
        }
        1 -> {
            // Wrapping each read in a remembered derivedStateOf means the row recomposes only when
            // its own field changes, not on every change to the screen state.
            val libraryState = remember { derivedStateOf { uiState.value.libraryState } }.value
            FastingTimerWidget(
                libraryState = libraryState,
                onClick = { onAction(LibraryWidgetClick) },
                modifier = modifier.padding(horizontal = 16.dp),
            )
        }
        2 -> {
            val fastingEnabled = remember { derivedStateOf { uiState.value.isFastingEnabled } }.value
            FastingCard(
                enabled = fastingEnabled,
                onAction = onAction,
                modifier = modifier.padding(top = 12.dp).padding(horizontal = 16.dp),
            )
        }
        3 -> {
            val hydrationEnabled = remember { derivedStateOf { uiState.value.isHydrationEnabled } }.value
            HydrationCard(
                enabled = hydrationEnabled,
                onAction = onAction,
                modifier = modifier.padding(top = 12.dp).padding(horizontal = 16.dp),
            )
        }
        4 -> {
            // The prompt is read directly without derivedStateOf, so this row follows every screen
            // state change; a null prompt renders nothing at index 4.
            val prompt = uiState.value.prompt
            if (prompt != null) {
                // Only the first two buttons are shown; getOrNull passes null when the list is
                // shorter, so a prompt with one button gets a null second button.
                PromptCard(
                    title = prompt.title,
                    subtitle = prompt.subtitle,
                    firstButton = prompt.buttons.getOrNull(0),
                    secondButton = prompt.buttons.getOrNull(1),
                    isLoading = prompt.isLoading,
                    onFirstButtonClick = { button -> onAction(button) },
                    onSecondButtonClick = { button -> onAction(button) },
                    modifier = modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                )
            }
        }
        else -> {
            val status = remember { derivedStateOf { uiState.value.status } }.value
            StatusItemView(
                status = status,
                onAction = onAction,
                modifier = modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
            )
        }
    }
}
