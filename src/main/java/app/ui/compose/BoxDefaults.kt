/*
 * Supplies the measure policy for a vertical, wrap-sized layout. Top arrangement with start
 * alignment reuses one shared ApplyPortionContinuation with zero spacing. Any other combination
 * builds a new ApplyPortionContinuation with the given arrangement and alignment.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import core.callback.MeasurePolicy
import ui.modifier.AlignmentConstants
import ui.modifier.HorizontalBias

internal object BoxDefaults {

    private val defaultPolicy = ApplyPortionContinuation(
        orientation = Orientation.Vertical,
        horizontalArrangement = null,
        arrangement = Arrangement.Top,
        arrangementSpacing = 0.dp,
        size = SizeMode.Wrap,
        crossAxisAlignment = HorizontalCrossAxisAlignment(AlignmentConstants.Start)
    )

    @Composable
    fun rememberBoxMeasurePolicy(arrangement: Arrangement.Vertical, alignment: HorizontalBias): MeasurePolicy {
        if (arrangement != Arrangement.Top || alignment != AlignmentConstants.Start) {
            // The policy is keyed on both inputs, so recomposing with the same values returns the
            // cached instance. Spacing is taken from the arrangement itself, whereas the shared
            // default fixes it at 0.dp.
            return remember(arrangement, alignment) {
                ApplyPortionContinuation(
                    orientation = Orientation.Vertical,
                    horizontalArrangement = null,
                    arrangement = arrangement,
                    arrangementSpacing = arrangement.spacing,
                    size = SizeMode.Wrap,
                    crossAxisAlignment = HorizontalCrossAxisAlignment(alignment)
                )
            }
        } else {
            return defaultPolicy
        }
    }
}
