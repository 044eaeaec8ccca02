/*
 * Supplies key and content-type functions for lazy lists of liquids, liquid types and portions.
 * The companion keeps one shared instance per kind, so callers reuse the same function objects.
 */
package app.ui.content

import app.liquid.Liquid
import app.liquid.LiquidRequest
import app.liquid.LiquidType

internal class ItemFieldSelector(
    private val kind: Int,
) : (Any?) -> Any? {
    // Even kinds select an item's key, odd kinds are content-type selectors that yield null.
    override fun invoke(item: Any?): Any? = when (kind) {
        // Labels used as keys must be unique within one list, because Compose rejects duplicate
        // keys.
        0 -> (item as Liquid).label
        2 -> (item as LiquidType).label
        4 -> (item as LiquidRequest).label
        else -> null
    }

    companion object {
        /**
         * firstSelector through sixthSelector hold kinds 0 to 5 in order. The even ones return
         * labels and the odd ones return null.
         */
        val firstSelector = ItemFieldSelector(0)
        val secondSelector = ItemFieldSelector(1)
        val thirdSelector = ItemFieldSelector(2)
        val fourthSelector = ItemFieldSelector(3)
        val fifthSelector = ItemFieldSelector(4)
        val sixthSelector = ItemFieldSelector(5)
    }
}
