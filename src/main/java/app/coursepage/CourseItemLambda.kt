/*
 * Draws one item as Compose UI by casting the untyped content according to variant, so the caller
 * must pair each variant with the matching model type. Module items read isSelected, isCompleted
 * and number to pick text and check-icon colors and a formatted label. Liquid items show only
 * their title resource. Colors come from MaterialTheme, the extended colors and typography
 * CompositionLocals, and the fallbackColor passed in.
 */
package app.coursepage

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coursepage2.ModuleUiModel
import fasteasy.dailyburn.fastingtracker.R
import hydration.model.LiquidType
import app.ui.components.HorizontalSpacer
import theme.ExtendedColors
import theme.ExtendedTypography
import themelocal.LocalExtendedColors
import themelocal.LocalExtendedTypography

/**
 * content must match variant: a ModuleUiModel for MODULE and a LiquidType for any other value, or
 * the unchecked cast throws ClassCastException during composition.
 */
class CourseItemLambda(
    private val content: Any,
    private val fallbackColor: Color,
    private val variant: Int,
) {

    // Variant 0 draws a course module row, any other variant a liquid type label.
    @Composable
    fun content() {
        when (variant) {
            MODULE -> {
                val item = content as ModuleUiModel
                val textColor =
                    if (item.isSelected) MaterialTheme.colorScheme.surface
                    else MaterialTheme.colorScheme.primary
                // Check tint: surface when completed and selected, the extended success color when
                // completed only, and fallbackColor otherwise.
                val checkColor =
                    if (item.isCompleted && item.isSelected) {
                        MaterialTheme.colorScheme.surface
                    } else if (item.isCompleted) {
                        // An enclosing theme must provide an ExtendedColors instance through
                        // LocalExtendedColors, or composition fails with IllegalStateException.
                        val extendedColors = LocalExtendedColors.current as? ExtendedColors
                            ?: throw IllegalStateException(
                                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        extendedColors.success
                    } else {
                        fallbackColor
                    }
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // item.number fills the format argument of course_module_foramt.
                    val text = stringResource(R.string.course_module_foramt, item.number)
                    val extendedTypography = LocalExtendedTypography.current as? ExtendedTypography
                        ?: throw IllegalStateException(
                            "No instance of ${ExtendedTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // copy returns a new TextStyle, so pinning lineHeight to 20.sp leaves the
                    // shared title style unchanged.
                    Text(
                        text = text,
                        color = textColor,
                        style = extendedTypography.title.copy(lineHeight = 20.sp)
                    )
                    if (item.isCompleted) {
                        // The 10-unit spacer and the 16.dp check icon appear only for completed
                        // modules; others show the label alone.
                        HorizontalSpacer(10)
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = checkColor
                        )
                    }
                }
            }

            else -> {
                val ui = content as LiquidType
                val text = stringResource(ui.titleRes)
                val extendedTypography = LocalExtendedTypography.current as? ExtendedTypography
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Liquid labels use the unmodified title style and fallbackColor, with 20.dp
                // horizontal and 10.dp vertical padding.
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    color = fallbackColor,
                    style = extendedTypography.title,
                )
            }
        }
    }

    companion object {

        /**
         * Only variant 0 is named; every other value falls through to the liquid branch.
         */
        private const val MODULE = 0
    }
}
