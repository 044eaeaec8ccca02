package app.viewmodel

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.debugmenu3.DataSyncState

/**
 * kind decides what first and second mean: for 0 they are counts for DataSyncState, and for
 * anything else they are an item index and the last index.
 */
class StateUpdater(
    private val first: Int,
    private val second: Int,
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(it: Any): Any {
        return when (kind) {
            0 -> {
                // The cast throws if kind and the input type disagree.
                it as DataSyncState
                it.copy(
                    fastingsCount = first,
                    hydrationCount = second,
                )
            }

            else -> {
                it as GraphicsLayerScope
                // Rounds the top corners of the first item and the bottom corners of the last one.
                it.shape = l0.f_2.b(
                    if (first == 0) 12f else 0f,
                    if (first == 0) 12f else 0f,
                    if (first == second) 12f else 0f,
                    if (first == second) 12f else 0f,
                )
                // Without clip the shape only affects shadows, and content is not cut to the
                // rounded corners.
                it.clip = true
                // The layer is changed in place, so Unit is returned.
                Unit
            }
        }
    }
}
