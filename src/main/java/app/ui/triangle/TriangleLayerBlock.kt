/*
 * Graphics-layer block that gives a tooltip a shadow and clips it to a TriangleShape. The
 * elevation value is read as dp and converted to pixels with the layer's density.
 */
package app.ui.triangle

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import app.overlay.TooltipPosition

internal class TriangleLayerBlock(
    private val elevation: Float,
    private val cornerRadius: Float,
    private val config: TriangleConfig,
    private val offset: Float,
    private val direction: TooltipPosition,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.apply {
            shadowElevation = elevation.dp.toPx()
            shape = TriangleShape(cornerRadius, config, offset, direction)
            // Clipping cuts the layer's content to the bubble-plus-triangle outline, not only its
            // shadow.
            clip = true
        }
    }
}
