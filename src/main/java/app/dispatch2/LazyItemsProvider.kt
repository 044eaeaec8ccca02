/*
 * Adapts a list source to ItemProvider. itemCount is the number of intervals in itemsSource, and
 * keys and indexes go through the key-index map. Each item is composed inside a restart group
 * whose update block is a kind-0 SlotContentLambda, so a restart calls renderItem again with the
 * same index, payload and flags.
 */
package app.dispatch2

import app.content.ScreenContentLambda
import app.dispatch.TaskHost
import app.lazy.layout.ItemProvider
import app.lazy.layout.LazyListState
import app.lazy.layout.RangeKeyIndexMap
import app.node.ComposeUiNodeKt
import app.runtime.Composer
import app.runtime.ComposerImpl

class LazyItemsProvider(
    val intervals: ListLayoutState,
    val itemsSource: ContentHolder,
    val lazyListState: androidx.compose.foundation.lazy.b_2,
    keyToIndex: RangeKeyIndexMap
) :
    ItemProvider {

    val keyToIndex: LazyListState = keyToIndex

    override val itemCount: Int
        get() = itemsSource.getIntervals().size
    override fun getKey(index: Int): Any {
        val key = keyToIndex.getKey(index)
        return key ?: itemsSource.getKey(index)
    }

    override fun getIndex(key: Any): Int {
        return keyToIndex.getIndex(key)
    }

    override fun getContentType(index: Int): Any? {
        return itemsSource.getContentType(index)
    }

    /**
     * p0 is the index and p1 the payload. p3 is shifted into bits 4 to 6: for example p3 = 6 gives
     * 48, so the flags passed to TaskHost.run are 0xe38.
     */
    override fun renderItem(p0: Int,
        p1: Any?,
        il: Composer,
        p3: Int
     ) {
        val composer = il as ComposerImpl
        composer.startRestartGroup(-462424778)
        TaskHost.run(
            p1,
            p0,
            intervals.pinnedItems,
            ComposeUiNodeKt.composableLambda(composer, -824725566, ScreenContentLambda(this, p0, 1)),
            composer,
            0xe08 or ((p3 shl 3) and 0x70)
        )
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = SlotContentLambda(this, p0, p1, p3, 0)
        }
    }

    /**
     * Equality and hashCode depend only on itemsSource, so providers with different intervals or
     * maps still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemsProvider) {
            return false
        }
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }
}
