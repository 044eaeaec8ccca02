/*
 * Builds a tooltip outline from two pieces: a rounded rectangle inset vertically by the triangle
 * height, and a small round-tipped triangle placed in the freed strip. For TOP, the triangle sits
 * in the bottom strip and is rotated 180 degrees so its tip points down. For any other direction,
 * it sits in the top strip pointing up.
 */
package app.ui.triangle

import android.graphics.Matrix
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.overlay.TooltipPosition

internal class TriangleShape(
    private val cornerRadius: Float,
    private val config: TriangleConfig,
    private val offset: Float,
    private val direction: TooltipPosition
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val outline = Path()

        // Add the bubble shape, leaving room for the triangle above and below it
        val bubbleRect = size
            .toRect()
            .let { rect ->
                val triangleSpace = with(density) {
                    config.height.toPx()
                }
                // Both the top and bottom are inset, so a 100 px tall size with a 24 px triangle
                // leaves a 52 px bubble from y 24 to 76.
                rect.copy(top = rect.top + triangleSpace, bottom = rect.bottom - triangleSpace)
            }

        val bubbleRadius = with(density) {
            cornerRadius.dp.toPx().run {
                CornerRadius(this, this)
            }
        }

        outline.addRoundRect(RoundRect(bubbleRect, bubbleRadius, bubbleRadius, bubbleRadius, bubbleRadius))

        // Add the triangle shape
        val triangleOffsetX = (config.offset.x - with(density) { this@TriangleShape.offset.dp.toPx() })
        val triangleHeight = with(density) {
            config.height.toPx()
        }
        val triangleWidth = with(density) {
            config.width.toPx()
        }

        // Shifting left by half the width centres the tip on triangleOffsetX, so a 32 px wide
        // triangle then starts at x 64.
        val triangleOffset = Offset(
            x = triangleOffsetX - (triangleWidth / 2),
            y = if (direction == TooltipPosition.TOP) size.height - triangleHeight else 0f
        )

        val rotationAngle = if (direction == TooltipPosition.TOP) 180f else 0f

        // This is the size of the rounding at the tip, for example 2.4 px for a 24 px triangle.
        val borderRadius = triangleHeight * 0.1f

        val verticeOne = Offset(
            x = triangleWidth / 2f,
            y = 0f
        )

        val verticeTwo = Offset(
            x = 0f,
            y = triangleHeight + verticeOne.y
        )

        val verticeThree = Offset(
            x = triangleWidth,
            y = triangleHeight + verticeOne.y
        )

        Path().apply {
            moveTo(verticeTwo.x, verticeTwo.y)
            lineTo(verticeOne.x - borderRadius, verticeOne.y + borderRadius)
            // Curves across the tip from just left of it to just right of it instead of meeting in
            // a sharp point.
            cubicTo(
                verticeOne.x - borderRadius,
                verticeOne.y + borderRadius,
                verticeOne.x,
                verticeOne.y - borderRadius,
                verticeOne.x + borderRadius,
                verticeOne.y + borderRadius
            )
            lineTo(verticeThree.x, verticeThree.y)
            close()
        }
            .apply {
                // Rotate around the middle of the triangle
                asAndroidPath().transform(
                    Matrix().apply {
                        // The pivot is the centre of the triangle's bounding box, so the
                        // 180-degree turn keeps the triangle inside the same strip.
                        setRotate(rotationAngle, verticeOne.x, triangleHeight / 2 + verticeOne.y)
                    }
                )
            }
            .also { outline.addPath(it, triangleOffset) }

        outline.close()

        return Outline.Generic(outline)
    }

}
