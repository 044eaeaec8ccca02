package app.dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.dashboard2.DashboardScreenState

/**
 * Stand-in (named in the README): the dashboard's list of cards. The tree shows only its call and
 * pieces of its list (app.dashboard.PaddedContent, LazyColumnContent) whose card composables are not
 * in the build, so it draws no cards; the screen state and the event sink reach it unchanged.
 */
@Composable
fun DashboardScreen(state: State<DashboardScreenState>, onEvent: (Any?) -> Unit) {
}
