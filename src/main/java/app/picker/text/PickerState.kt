/*
 * Holds the picker's scroll position as a pixel offset, and derives the selected index and the
 * snapped offset from it. It exposes that offset as a ScrollableState and as a PickerController.
 * scrollToIndex first interrupts any running scroll, then sets the offset directly. Leaving
 * composition cancels the supplied scope.
 */
package app.picker.text

import android.util.Range
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.math.roundToInt

class PickerState(
    val items: List<String>,
    initialIndex: Int,
    val formatter: (Any) -> String,
    val visibleItemCount: Int,
    val itemSizeDp: Float,
    density: Density,
    val coroutineScope: CoroutineScope
) : PickerController, RememberObserver {

    // Scrolling
    var scrollJob: Job? = null
    var stopScrollJob: Job? = null

    /**
     * The range is lazy so that it is built after itemSizePx is set. For example, 5 items of 100
     * px give 0..400. An empty list gives null, which pins the offset at 0.
     */
    val offsetRange: Range<Float>? by lazy {
        if (items.isEmpty()) null else Range(0f, (items.size - 1) * itemSizePx)
    }

    val itemSizePx = with(density) { itemSizeDp.dp.toPx() }

    // State
    val offsetState = mutableStateOf(clampOffset(initialIndex * itemSizePx))
    /**
     * With 100 px items, an offset of 149 selects 1 and 150 selects 2. An empty list still yields
     * 0, for which itemAt returns null.
     */
    val selectedIndexState = derivedStateOf {
        (offsetState.value / itemSizePx).roundToInt().coerceAtMost(items.lastIndex).coerceAtLeast(0)
    }
    val snapOffsetState = derivedStateOf { (offsetState.value / itemSizePx).roundToInt() * itemSizePx }

    // Consumes a scroll delta and returns the part that fit into the offset range
    val scrollableState = ScrollableState { delta ->
        val clamped = clampOffset(offset - delta)
        val consumed = offset - clamped
        offsetState.value = clamped
        consumed
    }
    val offset: Float get() = offsetState.value
    val selectedIndex: Int get() = selectedIndexState.value

    override fun onRemembered() {}

    // Cleanup
    override fun onForgotten() {
        coroutineScope.coroutineContext.cancel()
    }

    override fun onAbandoned() {
        coroutineScope.coroutineContext.cancel()
    }

    // Measures
    fun itemAt(i: Int) = items.getOrNull(i)?.let(formatter)

    fun clampOffset(offset: Float): Float =
        offsetRange?.clamp(offset) ?: 0f

    // Scroll
    fun scrollToIndex(index: Int) {
        if (index !in items.indices) return

        // Stop any ongoing scroll
        scrollJob?.cancel()
        scrollWithPriority(MutatePriority.Default)

        // Jump to target
        val target = itemSizePx * index
        offsetState.value = clampOffset(target)
    }
}
