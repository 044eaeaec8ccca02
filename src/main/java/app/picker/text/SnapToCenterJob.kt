/*
 * Turns a tap into a one-item step. Taps within half a line height of the vertical centre do
 * nothing, taps below step to the next item, and taps above step to the previous one. The offset
 * is then sprung to that item through the scrollable state. The controller must be a PickerState,
 * or the cast fails.
 */
package app.picker.text

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isUnspecified

/**
 * Animates one item up or down when a tap lands outside the centered line.
 */
internal suspend fun PointerInputScope.scrollToTappedItem(
    textStyle: TextStyle,
    offset: Offset,
    controller: PickerController,
) {
    val lineHeight = if (textStyle.lineHeight.isUnspecified) textStyle.fontSize else textStyle.lineHeight
    val lineHeightPx = lineHeight.toPx()
    val halfLineHeight = lineHeightPx / 2
    val y = offset.y
    // Taps on the selected (centered) line are ignored
    if (!(size.height / 2f - halfLineHeight <= y && y <= size.height / 2f + halfLineHeight)) {
        val picker = controller as PickerState
        val index = if (offset.y > size.height / 2f) {
            picker.selectedIndex + 1
        } else {
            picker.selectedIndex - 1
        }
        if (index >= 0 && index < picker.items.size) {
            picker.scrollJob?.cancel()
            val target = picker.clampOffset(picker.itemSizePx * index)
            // The scrollable state subtracts the delta from the offset. For example, an offset of
            // 200 and a target of 300 give -100, which raises the offset to 300.
            val delta = picker.offset - target
            picker.scrollableState.animateScrollBy(delta, spring())
        }
    }
}
