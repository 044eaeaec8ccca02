/*
 * Snaps the picker by animating state.offset toward itemSizePx times bufferSize, allowing 200 ms
 * per half item of distance.
 */
package app.picker.text

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween

import kotlin.math.abs

class PickerSnapAnimation(
    private val state: PickerState,
    private val bufferSize: Int,
) {
    suspend operator fun invoke() {
        val page = state.itemSizePx * bufferSize
        val value: Float = state.offset - page
        val halfItemSize = state.itemSizePx / 2
        // With itemSizePx 100, bufferSize 2 and offset 260, value is 60 and a half item is 50, so
        // the tween takes 240 ms. Each frame subtracts only the newest step from the offset.
        val mills = (abs(value) / halfItemSize * 200).toInt()
        val animationState = AnimationState(initialValue = 0f)
        var previousValue = 0f
        animationState.animateTo(
            targetValue = value,
            animationSpec = tween(durationMillis = mills),
        ) {
            state.offset -= this.value - previousValue
            previousValue = this.value
        }
    }
}
