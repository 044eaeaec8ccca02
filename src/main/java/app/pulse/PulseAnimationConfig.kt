/*
 * Holds the settings for a pulsing wave effect drawn behind a composable: cycle length, wave
 * count, color, corner shape, spread distance, alpha range, peak scale, easing, and whether
 * scaling is on.
 */
package app.pulse

import androidx.compose.animation.core.Easing
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal data class PulseAnimationConfig(
    val duration: Int,
    val wavesAmount: Int,
    val waveColor: Color,
    val waveCorners: CornerSize,
    val waveOffset: Dp,
    val minWaveAlpha: Float,
    val maxWaveAlpha: Float,
    val maxScale: Float,
    val easing: Easing,
    val scaling: Boolean
) {

    /**
     * Prints under the label PulseAnimationConfigurationImpl rather than the class name, listing
     * all ten properties in declaration order.
     */
    override fun toString(): String {
        return "PulseAnimationConfigurationImpl(duration=$duration, wavesAmount=$wavesAmount, " +
            "waveColor=$waveColor, waveCorners=$waveCorners, waveOffset=$waveOffset, " +
            "minWaveAlpha=$minWaveAlpha, maxWaveAlpha=$maxWaveAlpha, maxScale=$maxScale, " +
            "easing=$easing, scaling=$scaling)"
    }
}
