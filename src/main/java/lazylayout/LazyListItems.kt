/*
 * Adapts a ProfileRepository to the LazyItemProvider contract for a lazy list. The repository
 * supplies the item count (the size of its intervals), the content types, the fallback keys and
 * the rendering. Key lookups go to the key map first. Each item is drawn inside PinnableItem with
 * the state's pinned items, so pinning follows the list state.
 */
package lazylayout

import app.lazy.layout.LazyItemProvider
import app.lazy.layout.LazyKeyMap
import app.lazy.layout.LazyKeySource
import app.pinning.PinnableItem
import androidx.compose.runtime.Composable

class LazyListItems(
    val state: LazyListState, private val itemsSource: ProfileRepository,
    keyMap: LazyKeyMap
) : LazyItemProvider {

    private val keyMap: LazyKeySource = keyMap

    override val itemCount: Int get() = itemsSource.intervals.size


    /**
     * The key map's key wins; the repository's key is used only when the map returns null for that
     * index.
     */
    override fun getItemKey(index: Int): Any = keyMap.getKey(index) ?: itemsSource.keyAt(index)




    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LazyListItems) return false

        // Equality and hashCode depend only on itemsSource, so two providers over the same
        // repository compare equal even if their state or key map differ.
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }

    override fun getContentType(index: Int): Any? =
        itemsSource.typeAt(index)

    override fun getIndexOfKey(key: Any): Int {
        return keyMap.getIndexOfKey(key)
    }


    @Composable
    override fun RenderItem(index: Int, key: Any) {
        PinnableItem(key, index, state.pinnedItems) {
            itemsSource.renderCrossfade(index)
        }
    }
}
