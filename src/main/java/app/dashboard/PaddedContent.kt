/*
 * Hosts the dashboard list in a slot that supplies padding: it fills the available space, applies
 * only the top inset, attaches an action handler under HandlerKey.MAIN, and lays out a LazyColumn
 * driven by the caller's LazyListState.
 */
package app.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import gestures.ActionHandler
import handlers.HandlerKey
import modifiers.withHandler

internal class PaddedContent(
    private val modifier: Modifier,
    private val content: (Any?) -> Unit,
    private val index: Int,
    private val state: LazyListState,
    private val provider: State<*>,
    private val duration: Long,
) {

    @Composable
    operator fun invoke(paddings: PaddingValues) {
        // Only the top padding is used; bottom and side insets from paddings are ignored.
        val paddedModifier = modifier.fillMaxSize().padding(top = paddings.calculateTopPadding())
        // Keyed on content, so a new callback gets a new ActionHandler while the same callback
        // reuses it across recompositions.
        val handler = remember(content) { ActionHandler(4, content) }
        val listModifier = paddedModifier.withHandler(HandlerKey.MAIN, handler)
        // The list content is rebuilt only when one of these keys changes
        val listContent = remember(provider, modifier, content, duration, index) {
            // index is captured and is a key, so a new index rebuilds the list content.
            LazyColumnContent(index, duration, provider, modifier, content)
        }
        LazyColumn(modifier = listModifier, state = state, content = listContent)
    }
}
