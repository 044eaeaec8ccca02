package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

internal object BoxDefaults {

    /**
     * Shared policy for top arrangement with start alignment, built once. The common case then
     * needs no remember or allocation.
     */
    private val defaultPolicy = ApplyPortionContinuation(
        orientation = Orientation.Vertical,
        horizontalArrangement = null,
        arrangement = Arrangement.Top,
        arrangementSpacing = 0.dp,
        size = SizeMode.Wrap,
        crossAxisAlignment = HorizontalCrossAxisAlignment(Alignment.Start)
    )

    @Composable
    fun rememberBoxMeasurePolicy(arrangement: Arrangement.Vertical, alignment: BiasAlignment.Horizontal): MeasurePolicy {
        // Any other combination gets its own policy, remembered per arrangement and alignment and
        // rebuilt only when one of them changes.
        if (arrangement != Arrangement.Top || alignment != Alignment.Start) {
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
