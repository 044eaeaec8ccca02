/*
 * Function object applied by kind. Kind 0 copies a DataSyncState with first and second as the
 * fasting and hydration counts. Any other kind styles a GraphicsLayerScope for the item at index
 * first of a list whose last index is second.
 */
package app.viewmodel

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.debugmenu3.DataSyncState

class StateUpdater(
    private val first: Int,
    private val second: Int,
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(it: Any): Any {
        return when (kind) {
            0 -> {
                it as DataSyncState
                it.copy(
                    fastingsCount = first,
                    hydrationCount = second,
                )
            }

            else -> {
                // With first and second both 0, a single item gets all four corners rounded.
                it as GraphicsLayerScope
                // Rounds the top corners of the first item and the bottom corners of the last one.
                it.shape = RoundedCornerShape(
                    if (first == 0) 12.dp else 0.dp,
                    if (first == 0) 12.dp else 0.dp,
                    if (first == second) 12.dp else 0.dp,
                    if (first == second) 12.dp else 0.dp,
                )
                // Without clip, the shape would not cut off the layer's content.
                it.clip = true
                Unit
            }
        }
    }
}
