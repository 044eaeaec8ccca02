package app.lazy.scroll

// Stores the received value on the node, then runs the block with the node's handler
internal class ObserveScrollCoroutine(
    private val scrollableState: AxisDragNode,
    private val item: suspend (ScrollHandler) -> Unit
) {
    suspend fun invoke(viewHolder: ZeroValueRecordsContinuation) {
        // The value is stored before the block runs, so the node already holds it during the call.
        scrollableState.lastItem = viewHolder

        val lazyListState = scrollableState.scrollHandler
        item.invoke(lazyListState)
    }
}
