/*
 * Renders a single-line button label that turns bold while selected. The variant picks between the
 * shared UiHelpers text composable and a plain Material 3 Text.
 */
package app.ui7

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.util2.UiHelpers

class FastingButtonLambda(
    private val style: TextStyle,
    private val isSelected: Boolean,
    val text: String,
    private val color: Color,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (variant) {
            // Variant 0 hands off to UiHelpers.TextComposable on one line with an ellipsis and 12
            // sp as minFontSize.
            0 -> {
                // Copying the passed style keeps every other setting and overrides only the
                // weight: Bold when isSelected, otherwise Normal.
                val buttonStyle =
                    style.copy(
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    )
                UiHelpers.TextComposable(
                    text = text,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = buttonStyle,
                    minFontSize = 12.sp,
                )
            }

            else -> {
                val buttonStyle =
                    style.copy(
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    )
                // Any variant other than 0 uses Material 3 Text with no overflow argument, so text
                // past one line is clipped by Text's default instead of ellipsized, and no minimum
                // font size applies.
                Text(
                    text = text,
                    color = color,
                    maxLines = 1,
                    style = buttonStyle,
                )
            }
        }
    }
}
