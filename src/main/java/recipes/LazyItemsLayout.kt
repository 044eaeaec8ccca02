/*
 * Adds a run of lazy-list items, one per element of items, as a function the list builder can
 * invoke. The kind value picks one of two pairings of content type and item-content variant. Both
 * pairings register exactly items.size entries with no key, wrapping an IndexedItemContent that
 * carries startIndex, the list and the content callback into a composable lambda. invoke only
 * hands its scope to buildItems, where the kind is resolved.
 */
package recipes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import listitems.IndexedContentType
import listitems.IndexedItemContent
import toolbar.ToolbarContentType

class LazyItemsLayout(
    private val startIndex: Int,
    private val kind: Int,
    private val items: List<Any?>,
    private val content: (Any?) -> Unit
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    fun buildItems(scope: LazyListScope) {
        // Kind 0 uses ScreenStateUpdater.NO_STATE as the content type and any other kind uses
        // ToolbarContentType.DEFAULT. The numeric selectors given to IndexedContentType and
        // IndexedItemContent also differ per branch.
        when (kind) {
            0 -> {
                val contentType = ScreenStateUpdater.NO_STATE
                val size = items.size
                val indexedContentType = IndexedContentType(16, items, contentType)
                val itemContent = IndexedItemContent(startIndex, 6, items, content)
                val composableContent = composableLambdaInstance(-632812321, true, itemContent)
                // A null key makes the list fall back to index-based item identity, so item state
                // follows position rather than element.
                scope.items(size, null, indexedContentType, composableContent as @Composable LazyItemScope.(Int) -> Unit)
            }
            else -> {
                val contentType = ToolbarContentType.DEFAULT
                val size = items.size
                val indexedContentType = IndexedContentType(21, items, contentType)
                val itemContent = IndexedItemContent(startIndex, 9, items, content)
                val composableContent = composableLambdaInstance(-632812321, true, itemContent)
                scope.items(size, null, indexedContentType, composableContent as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }

    override fun invoke(p1: LazyListScope) {
        when (kind) {
            0 -> buildItems(p1)
            else -> buildItems(p1)
        }
    }
}
