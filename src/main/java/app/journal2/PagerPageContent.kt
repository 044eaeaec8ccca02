/*
 * Renders one pager page of the journal, with kind choosing between two pagers: kind 0 shows the
 * week at the given index in the state's week list, and any other kind shows a day page picked by
 * position among the day-state map's values. Each action callback is wrapped in remember keyed on
 * onAction, so a new lambda is built only when onAction changes.
 */
package app.journal2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.fasting.events.Action
import app.fasting.events.DayLogList
import app.fasting.events.JournalState
import app.fasting.events.Progress
import app.ui.BundlingScreens

class PagerPageContent(
    private val state: JournalState,
    private val onAction: (Action) -> Unit,
    @Suppress("UNUSED_PARAMETER") ignored: Int,
    private val kind: Int,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    fun renderPage(scope: PagerScope, index: Int) {
        when (kind) {
            0 -> {
                val week = state.weekList[index]
                BundlingScreens.JournalWeekPage(
                    week,
                    onAction = remember(onAction) { { action: Action -> onAction(action) } }
                )
            }

            else -> {
                // The index follows the map's iteration order, so pages line up with the order of
                // the map's entries.
                val dayState = state.dayStateMap.values.toList()[index]
                if (dayState is DayLogList) {
                    BundlingScreens.DayLogsList(
                        dataList = dayState.list,
                        isShowOnboarding = dayState.isShowOnboarding,
                        attachConfig = remember(onAction) { { action: Action -> onAction(action) } },
                        onAction = remember(onAction) { { action: Action -> onAction(action) } },
                        placeholder = remember(onAction) { { onAction(Action.Retry) } }
                    )
                } else if (dayState == Progress) {
                    // A day still in Progress shows the info section; any other state draws
                    // nothing.
                    BundlingScreens.InfoSection()
                }
            }
        }
    }

    @Composable
    override fun invoke(scope: PagerScope, index: Int) {
        renderPage(scope, index)
    }
}
