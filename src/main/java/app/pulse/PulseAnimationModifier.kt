/*
 * Adds a repeating pulse to a modifier. Rounded rectangles grow outward from the content and fade,
 * while the content itself can briefly scale up. An infinite transition moves progress from 0 to 1
 * every config.duration milliseconds. Each wave owns a sub-window of that cycle, computed once per
 * wave count, and is drawn only while progress is inside that window. Timing, color and scaling
 * come from config, while corner shape and alpha range come from waveConfig. Waves are drawn
 * behind the content, and the scale is applied afterwards.
 */
package app.pulse

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

internal fun Modifier.pulseAnimation(
    config: PulseAnimationConfig,
    defaultColor: Color,
    waveConfig: PulseAnimationConfig
): Modifier = composed {
    val infiniteTransition = rememberInfiniteTransition()

    val progress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = config.duration,
                easing = config.easing
            ),
            repeatMode = RepeatMode.Restart
        ),
    )

    // Color.Unspecified in the config means the caller's defaultColor is used instead.
    val waveColor = if (config.waveColor == Color.Unspecified) {
        defaultColor
    } else {
        config.waveColor
    }

    val waveAmount = config.wavesAmount

    // Scales up to maxScale and back to 1 during the last 1 / wavesAmount of each cycle
    val scale = if (config.scaling) {
        // With four waves the threshold is 0.75, so scaling happens only while progress is above
        // 0.75.
        val scalingThreshold = remember(waveAmount) { 1f - 1f / waveAmount }
        remember(progress, scalingThreshold, config.maxScale) {
            if (progress > scalingThreshold) {
                // This rescales the tail of the cycle to 0..1; with a threshold of 0.75, a
                // progress of 0.875 gives 0.5.
                val progressInRange = (progress - scalingThreshold) / (1f - scalingThreshold)
                // The value rises linearly to 1 at the midpoint and falls back to 0: 0.25 maps to
                // 0.5, 0.5 maps to 1, and 0.75 maps to 0.5.
                val scaleProgress = if (progressInRange <= 0.5f) progressInRange / 0.5f else 1f - (progressInRange - 0.5f) / 0.5f
                (config.maxScale - 1f) * scaleProgress + 1f
            } else {
                1f
            }
        }
    } else {
        1f
    }

    // Staggered time window of each wave within one animation cycle
    val durations = remember(waveAmount) {
        // Wave starts step by 1/(n+1) and ends step by 1/(2n). With three waves the windows are
        // 0..2/3, 0.25..5/6 and 0.5..1, so the last wave always ends at 1.
        val multiplier = 1f / (waveAmount + 1)
        val offset = 1f / (waveAmount * 2)

        buildList {
            repeat(waveAmount) { index ->
                val itemIdx = index + 1

                add(
                    WaveRange(
                        start = multiplier * (itemIdx - 1),
                        end = 1f - offset * (waveAmount - itemIdx)
                    )
                )
            }
        }
    }

    val density = LocalDensity.current
    // The dp distance is converted to pixels once using the current density.
    val waveOffset = with(density) { config.waveOffset.toPx() }

    drawWithCache {
        onDrawBehind {
            // Every wave whose window contains the current progress is drawn, so overlapping waves
            // stack in list order.
            durations.forEach { duration ->
                if (progress <= duration.end && duration.start <= progress) {
                    // This maps progress within the wave's window to 0..1, which then drives both
                    // the growth and the fade.
                    val animationProgress = (progress - duration.start) / (duration.end - duration.start)

                    val offset = waveOffset * animationProgress

                    // The rectangle grows by offset on every side, and the negative topLeft keeps
                    // it centred on the content.
                    val size = Size(
                        width = size.width + offset * 2,
                        height = size.height + offset * 2
                    )

                    val corner = waveConfig.waveCorners.toPx(size, density)

                    // Alpha falls linearly from maxWaveAlpha at the window's start to minWaveAlpha
                    // at its end.
                    val alpha = (1f - animationProgress) *
                        (waveConfig.maxWaveAlpha - waveConfig.minWaveAlpha) + waveConfig.minWaveAlpha

                    drawRoundRect(
                        color = waveColor.copy(alpha = alpha),
                        topLeft = Offset(x = -offset, y = -offset),
                        size = size,
                        cornerRadius = CornerRadius(corner, corner)
                    )
                }
            }
        }
    }.scale(scale)
}
