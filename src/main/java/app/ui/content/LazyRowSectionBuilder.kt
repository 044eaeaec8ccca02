/*
 * Fills a LazyListScope with one hydration picker row, chosen by mode from the liquids, liquid
 * types or portions in HydrationState. Each item gets a key and content type from an
 * IndexedInvoker that pairs the list with a shared ItemFieldSelector. LazyItemContent renders the
 * item using selectedIndex and passes selections to content.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import app.fasting.events2.HydrationState
import app.coursepage.IndexedInvoker
import app.coursepage.LazyItemContent

internal class LazyRowSectionBuilder(
    private val state: HydrationState,
    private val content: (Any?) -> Unit,
    private val selectedIndex: Int,
    private val mode: Int,
) : (LazyListScope) -> Unit {
    /**
     * Mode 0 uses liquidsList and mode 1 uses liquidTypeList. Any other mode uses portionList.
     * Each list is read once per call, and its size at that moment sets the item count.
     */
    fun buildSections(scope: LazyListScope) {
        when (mode) {
            0 -> {
                val list = state.liquidsList
                val first = ItemFieldSelector.firstSelector
                val second = ItemFieldSelector.secondSelector
                val count = list.size
                // The key uses the label selector and the content type uses the null selector. The
                // IndexedInvoker kinds (5/6, 7/8, 9/10) and the LazyItemContent kinds (3, 4, 5)
                // differ per mode.
                val keyFn = IndexedInvoker(5, list, first)
                val typeFn = IndexedInvoker(6, list, second)
                val itemContent = LazyItemContent(selectedIndex, 3, list, content)
                val rowContent = e1.c_2(itemContent, true, -632812321)
                scope.items(
                    count,
                    key = keyFn,
                    contentType = typeFn,
                    itemContent = rowContent,
                )
            }
            1 -> {
                val list = state.liquidTypeList
                val thirdA = ItemFieldSelector.thirdSelector
                val fourth = ItemFieldSelector.fourthSelector
                val count = list.size
                val keyFn = IndexedInvoker(7, list, thirdA)
                val typeFn = IndexedInvoker(8, list, fourth)
                val itemContent = LazyItemContent(selectedIndex, 4, list, content)
                val rowContent = e1.c_2(itemContent, true, -632812321)
                scope.items(
                    count,
                    key = keyFn,
                    contentType = typeFn,
                    itemContent = rowContent,
                )
            }
            else -> {
                val list = state.portionList
                val fifth = ItemFieldSelector.fifthSelector
                val sixth = ItemFieldSelector.sixthSelector
                val count = list.size
                val keyFn = IndexedInvoker(9, list, fifth)
                val typeFn = IndexedInvoker(10, list, sixth)
                val itemContent = LazyItemContent(selectedIndex, 5, list, content)
                val rowContent = e1.c_2(itemContent, true, -632812321)
                scope.items(
                    count,
                    key = keyFn,
                    contentType = typeFn,
                    itemContent = rowContent,
                )
            }
        }
    }

    override fun invoke(scope: LazyListScope) {
        buildSections(scope)
    }
}
