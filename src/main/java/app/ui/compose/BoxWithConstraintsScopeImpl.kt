/*
 * Exposes a box's pixel constraints as Dp values converted through the density, and delegates all
 * BoxScope modifiers to BoxScopeInstance.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal data class BoxWithConstraintsScopeImpl(
    val density: Density,
    override val constraints: Constraints
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    override val maxWidth: Dp
        get() {
            // An unbounded maximum becomes Dp.Infinity instead of converting the infinite pixel
            // value; a bounded 300 px at density 2 gives 150.dp.
            return if (constraints.hasBoundedWidth) {
                with(density) { constraints.maxWidth.toDp() }
            } else {
                Dp.Infinity
            }
        }
    override val maxHeight: Dp
        get() {
            return if (constraints.hasBoundedHeight) {
                with(density) { constraints.maxHeight.toDp() }
            } else {
                Dp.Infinity
            }
        }
    /**
     * Minimums are converted directly, with no boundedness check.
     */
    override val minWidth: Dp
        get() = with(density) { constraints.minWidth.toDp() }
    override val minHeight: Dp
        get() = with(density) { constraints.minHeight.toDp() }
}
