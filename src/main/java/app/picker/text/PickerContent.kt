/*
 * Lays out a text picker within the parent constraints and draws it on one Canvas that also takes
 * vertical scrolls and taps. Item layers and the highlight are rendered in coroutines and drawn
 * once ready. Scroll deltas go into the state's scrollable state, which moves the offset, and the
 * new offset makes the item layers render again. Optional background and foreground slots sit
 * below and above the Canvas in a centred band one item tall.
 */
package app.picker.text

import android.util.Size
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.dpToPx

@Composable
internal fun PickerContent(
    state: PickerState,
    textStyle: TextStyle,
    textColor: Color,
    highlightColor: Color,
    itemSpacing: Dp,
    decoration: PickerDecoration?,
    alignment: Alignment,
    contentPadding: PaddingValues,
    backgroundContent: (@Composable BoxScope.() -> Unit)?,
    foregroundContent: (@Composable BoxScope.() -> Unit)?,
    controller: PickerController,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier) {
        // Both sizes key the renderer, so any change in available size builds a new renderer.
        val widthPx = dpToPx(maxWidth)
        val heightPx = dpToPx(maxHeight)
        val renderer = rememberPickerRenderer(
            heightPx = heightPx,
            widthPx = widthPx,
            state = state,
            textStyle = textStyle,
            textColor = textColor,
            highlightColor = highlightColor,
            itemSpacing = itemSpacing,
            decoration = decoration,
            alignment = alignment,
            contentPadding = contentPadding,
        )

        // This box is composed before the Canvas, so it is drawn underneath the items.
        if (backgroundContent != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(state.itemSizeDp.dp)
                    .align(Alignment.Center)
            ) {
                backgroundContent()
            }
        }

        val scrollableState = state.scrollableState
        val isScrollInProgress = scrollableState.isScrollInProgress
        // Settle on the nearest item whenever scrolling starts or stops
        val settleEffect = {
            if (!scrollableState.isScrollInProgress) state.scrollToIndex(state.selectedIndex)
        }
        // The block runs on the first composition and again each time isScrollInProgress flips.
        // When a scroll has ended, it jumps the offset to an exact multiple of the item size.
        // While a scroll is still running, the check inside skips the jump.
        remember(isScrollInProgress) {
            settleEffect()
            settleEffect
        }

        // In previews the layers are rendered synchronously
        val itemsInspectionMode = LocalInspectionMode.current
        val initialItemLayers = remember(itemsInspectionMode) {
            if (itemsInspectionMode) renderer.renderItems() else emptyList()
        }
        val pickerState = renderer.state
        // The layers are rendered again when the offset or the renderer changes. Outside previews,
        // the first frame draws an empty list until the producer has run.
        val itemLayers = produceState(initialItemLayers, pickerState.offset, renderer) {
            value = renderer.renderItems()
        }

        val highlightInspectionMode = LocalInspectionMode.current
        val initialHighlight = remember(highlightInspectionMode) {
            if (highlightInspectionMode) {
                val selectedText = pickerState.itemAt(pickerState.selectedIndex) ?: ""
                val bounds = PickerRenderer.textBounds(renderer.paint, selectedText)
                // In previews, the text metrics are filled in here from the selected item's bounds
                // before the highlight renders. With no items, the empty string is measured.
                renderer.textMetrics.value = TextMetrics(Size(bounds.width(), bounds.height()), bounds.bottom)
                renderer.renderHighlight()
            } else {
                null
            }
        }
        val textMetrics = renderer.textMetrics.value
        // This is keyed on the metrics read above, so new metrics, a new highlight style or a new
        // renderer all render the highlight again.
        val highlight = produceState(initialHighlight, renderer.highlightStyle, textMetrics, renderer) {
            value = renderer.renderHighlight()
        }

        val tapScope = rememberCoroutineScope()
        val interactionSource = remember { MutableInteractionSource() }
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .scrollable(
                    state = scrollableState,
                    orientation = Orientation.Vertical,
                    flingBehavior = ScrollableDefaults.flingBehavior(),
                )
                .pointerInput(interactionSource) {
                    // The key is remembered, so the detector is not restarted on recomposition.
                    // Taps launch on a composition-bound scope, so their animations do not block
                    // tap detection.
                    detectItemTaps(tapScope, textStyle, controller)
                }
        ) {
            // Both values are state reads, so new results from the producers redraw the Canvas.
            renderer.draw(this, itemLayers.value, highlight.value)
        }

        // This box is composed after the Canvas, so it is drawn over the items.
        if (foregroundContent != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(state.itemSizeDp.dp)
                    .align(Alignment.Center)
            ) {
                foregroundContent()
            }
        }
    }
}

@Composable
private fun rememberPickerRenderer(
    heightPx: Float,
    widthPx: Float,
    state: PickerState,
    textStyle: TextStyle,
    textColor: Color,
    highlightColor: Color,
    itemSpacing: Dp,
    decoration: PickerDecoration?,
    alignment: Alignment,
    contentPadding: PaddingValues,
): PickerRenderer {
    val density = LocalDensity.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Size, state, style, colours, spacing, alignment and padding rebuild the renderer, so later
    // changes to them reach the picker.
    return remember(
        heightPx, widthPx, state, textStyle, textColor, highlightColor, itemSpacing, alignment, contentPadding,
    ) {
        PickerRenderer(
            context,
            heightPx,
            widthPx,
            textStyle,
            textColor,
            density,
            highlightColor,
            itemSpacing,
            alignment,
            contentPadding,
            state,
            scope,
            decoration,
        )
    }
}
