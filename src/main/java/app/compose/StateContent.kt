/*
 * Shows content for an Outcome with an animated transition between states, and builds a lazy
 * column of identical body-text rows.
 */
package app.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ShowStateContent
import app.ui.components.ShowBodyText
import app.dashboard2.Show
import app.dashboard2.NoneOutcome
import app.dashboard2.Outcome

@Composable
fun StateContent(state: Outcome, onAction: (Boolean) -> Unit) {
    // AnimatedContent animates whenever the outcome changes. NoneOutcome shows nothing, and Show
    // passes onAction on to ShowStateContent.
    AnimatedContent(targetState = state) { state ->
        when (state) {
            is NoneOutcome -> {
            }

            is Show -> {
                ShowStateContent(onAction)
            }
        }
    }
}

@Composable
fun BodyTextList(count: Int, listState: LazyListState, itemModifier: Modifier) {
    LazyColumn(state = listState) {
        // Creates count rows that all share one itemModifier. A count of 0 gives an empty list.
        items(count) {
            ShowBodyText(itemModifier)
        }
    }
}
