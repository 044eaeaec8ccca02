/*
 * A drag-to-scroll node for one axis. It extends BaseScrollNode with a scroll position, an axis
 * and a ScrollHandler built on this node. updateNode copies new inputs onto the node and resets
 * the gesture input handler only when something that shapes gesture handling has changed;
 * otherwise it leaves the handler running.
 */
package app.lazy.scroll

import app.functions.Action
import app.input.GestureInputNode
import app.mealplan.loader.ActionChannel

internal class AxisDragNode(
    scrollerPosition: ScrollLayoutState,
    context: ScrollContext,
    orientation: DragAxis,
    reverseScrolling: Boolean,
    channel: ActionChannel,
    onScrollStopped: () -> Unit,
    startDragImmediately: Action,
    canDrag: Action,
    enabled: Boolean,
) : BaseScrollNode(
    context,
    reverseScrolling,
    channel,
    onScrollStopped,
    startDragImmediately,
    canDrag,
    enabled
) {
    var scrollerPosition: ScrollLayoutState = scrollerPosition
    var orientation: DragAxis = orientation

    /**
     * Starts as EmptyRecords. ObserveScrollCoroutine overwrites it with each value it receives.
     */
    var lastItem: ZeroValueRecordsContinuation = EmptyRecords

    val scrollHandler = ScrollHandler(this)

    // Chosen once from the initial axis
    val placementAnimationDirection: DragDirectionConfig = if (orientation == DragAxis.Vertical) {
        DragDirectionConfigs.vertical
    } else {
        DragDirectionConfigs.horizontal
    }

    fun updateNode(
        scrollerPosition: ScrollLayoutState,
        context: ScrollContext,
        orientation: DragAxis,
        reverseScrolling: Boolean,
        channel: ActionChannel,
        onScrollStopped: () -> Unit,
        startDragImmediately: Action,
        canDrag: Action,
        enabled: Boolean,
    ) {
        // Set when the position or axis changes. For example, a switch from Vertical to another
        // axis sets it, and the input handler is then reset even if enabled is unchanged.
        var shouldClearMeasureTrackers = false
        if (this.scrollerPosition != scrollerPosition) {
            this.scrollerPosition = scrollerPosition
            shouldClearMeasureTrackers = true
        }
        this.context = context
        if (this.orientation != orientation) {
            this.orientation = orientation
            shouldClearMeasureTrackers = true
        }
        var onViewCreated = shouldClearMeasureTrackers
        // Turning reverse off also resets the channel and turning it on does not, but a change in
        // either direction forces the input reset.
        if (this.reverse != reverseScrolling) {
            this.reverse = reverseScrolling
            if (!reverseScrolling) {
                resetChannel()
            }
            onViewCreated = true
        }
        // A new channel on its own resets the old one, but with nothing else changed the method
        // reaches the early return and does not reset input.
        if (this.channel != channel) {
            resetChannel()
            this.channel = channel
        }
        this.onStart = onScrollStopped
        this.onSwipe = startDragImmediately
        this.onEnd = canDrag
        if (this.enabled != enabled) {
            this.enabled = enabled
        } else if (!onViewCreated) {
            return
        }
        (inputNode as GestureInputNode).resetInputHandler()
    }
}
