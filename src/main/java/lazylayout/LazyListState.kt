/*
 * Holds the scroll position and layout-derived flags of a lazy list, and drives prefetching of the
 * next line. Each measurement enters through applyMeasureResult. It consumes pending scroll,
 * publishes the result, updates the index and offset that the getters and Saver read, and cancels
 * prefetches for a line no longer next to the viewport. prefetchForDelta then schedules the line
 * beyond the viewport in the scroll direction, using prefetchInfoRetriever. Scrolling suspends
 * until the first layout before delegating to a DefaultScrollState.
 */
package lazylayout

import app.collection.PrefetchQueue
import app.interaction.InteractionTracker
import app.layout.Remeasurer
import app.lazy.layout.BeyondBoundsTracker
import app.lazy.layout.LazyListPinned
import app.lazy.layout.LazyListPrefetch
import app.lazy.layout.MutatorLock
import app.lazy.layout.PrefetchHandle
import app.lazy.scroll.DefaultScrollState
import app.lazy.scroll.ScrollScope
import app.lazy.scroll.ScrollState
import app.lazy.support.PrefetchRequest
import app.mutation.MutatePriority
import app.unit.ItemConstraints
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.util.fastForEach

class LazyListState(
    firstVisibleIndex: Int,
    firstAnchorOffset: Int
) : ScrollState {

    // Line whose items are currently being prefetched, -1 when none
    private var lineToPrefetch: Int = -1
    /**
     * Handles scheduled for lineToPrefetch; they are cancelled and cleared when that line stops
     * being the expected next line.
     */
    private val prefetchHandles = PrefetchQueue(arrayOfNulls<PrefetchHandle>(16))

    /**
     * Direction of the last scheduled prefetch; applyMeasureResult uses it to recompute which line
     * should be next.
     */
    private var wasScrollingForward = false
    private val itemAnimator = LazyListItemAnimator()

    /**
     * Scroll not yet taken by measurement; each applyMeasureResult subtracts the result's
     * consumedScroll.
     */
    private var scrollToBeConsumed = 0f


    private var remeasurement: Remeasurer? = null


    private val layoutAwaiter = MutatorLock()


    private val prefetchingEnabled = true


    internal val scrollPosition = LazyListScrollPosition(firstVisibleIndex, firstAnchorOffset)

    private val prefetchRequest = PrefetchRequest(this)

    private val prefetchState = LazyListPrefetch()

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value


    override val canScrollForward: Boolean
        get() = canScrollForwardState.value


    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress


    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        // Waiting for the first layout means scroll blocks only act on positions that have already
        // been measured.
        layoutAwaiter.awaitFirstLayout()
        scrollableState.scroll(
            scrollPriority,
            block
        )
    }

    override fun dispatchRawDelta(delta: Float): Float =
        scrollableState.dispatchRawDelta(delta)


    /**
     * Maps a line number to the (index, constraints) pairs to prefetch; the default yields an
     * empty list, so nothing is scheduled until it is replaced.
     */
    internal val prefetchInfoRetriever = mutableStateOf<(Int) -> List<Pair<Int, ItemConstraints>>>(
        { emptyList() },
        structuralEqualityPolicy()
    )

    internal val internalInteractionSource = InteractionTracker()

    internal val intState = mutableIntStateOf(0)

    internal val beyondBoundsInfo = BeyondBoundsTracker()


    internal val pinnedItems = LazyListPinned()


    /**
     * neverEqualPolicy makes every write of Unit invalidate readers, even though the value never
     * changes.
     */
    internal val placementScopeInvalidator = mutableStateOf(Unit, neverEqualPolicy())
    private var isVertical = true


    /**
     * The delta is negated both in and out of onScroll: a delta of 10 passes -10, and a return of
     * r becomes -r.
     */
    private val scrollableState = DefaultScrollState { delta -> -onScroll(-delta) }



    /**
     * neverEqualPolicy notifies readers on every measure result, even one equal to the previous.
     */
    internal val layoutInfoState = mutableStateOf(EmptyMeasureResult, neverEqualPolicy())

    internal val canScrollForwardState = mutableStateOf(false)
    internal val canScrollBackwardState = mutableStateOf(false)

    companion object {
        // Only the first visible index and its offset are saved; restoring builds a new state from
        // those two ints.
        val Saver = listSaver<LazyListState, Int>(
            save = { listOf(it.getFirstVisibleItemIndex(), it.getFirstVisibleItemScrollOffset()) },
            restore = { LazyListState(it[0], it[1]) }
        )
    }

    internal fun applyMeasureResult(
        result: LazyMeasureResult,
        isLookingAhead: Boolean
    ) {
        scrollToBeConsumed -= result.consumedScroll
        layoutInfoState.value = result


        val firstVisibleLine = result.firstVisibleLine

        // A lookahead pass updates only the offset; the index, key and prefetch bookkeeping are
        // left to the main pass.
        if (isLookingAhead) {
            val scrollOffset = result.scrollOffset
            check(scrollOffset >= 0f) { "scrollOffset should be non-negative ($scrollOffset)" }
            scrollPosition.scrollOffsetState.intValue = scrollOffset
        } else {
            scrollPosition.lastKnownFirstItemKey = firstVisibleLine?.items?.firstOrNull()?.key
            // Until a non-empty layout has been seen, an empty result leaves the initial index and
            // offset untouched, so a restored position survives an empty first measure.
            if (scrollPosition.hadFirstNotEmptyLayout || result.totalItemsCount > 0) {
                scrollPosition.hadFirstNotEmptyLayout = true
                val scrollOffset = result.scrollOffset
                check(scrollOffset >= 0f) { "scrollOffset should be non-negative ($scrollOffset)" }
                scrollPosition.update(firstVisibleLine?.items?.firstOrNull()?.index ?: 0, scrollOffset)
            }

            if (lineToPrefetch != -1 && result.visibleItems.isNotEmpty()) {
                val newIndex = if (wasScrollingForward) {
                    result.visibleItems.last().let { if (isVertical) it.lane + 1 else it.span + 1 }
                } else {
                    result.visibleItems.first().let { if (isVertical) it.lane - 1 else it.span - 1 }
                }
                if (lineToPrefetch != newIndex) {
                    lineToPrefetch = -1
                    prefetchHandles.forEach { it.cancel() }
                    prefetchHandles.clear()
                }
            }
        }
        // Backward scrolling is possible unless the first line is index 0 with offset 0.
        canScrollBackwardState.value =
            (firstVisibleLine?.index ?: 0) != 0 || result.scrollOffset != 0
        canScrollForwardState.value = result.canScrollForward
    }


    internal fun getFirstVisibleItemIndex(): Int {
        return scrollPosition.indexState.intValue
    }

    internal fun getFirstVisibleItemScrollOffset(): Int {
        return scrollPosition.scrollOffsetState.intValue
    }
    internal fun prefetchForDelta(
        delta: Float,
        itemIndices: LazyLayoutInfo

    ) {
        if (this.prefetchingEnabled) {
            val visibleItems = itemIndices.visibleItems
            if (visibleItems.isNotEmpty()) {
                // A negative delta counts as forward scrolling here.
                val isForwardScroll = delta < 0
                val firstItem: Int
                val nextItemIndex: Int
                if (isForwardScroll) {
                    firstItem = visibleItems.last().let {
                        if (isVertical) it.lane + 1
                        else it.span + 1
                    }
                    nextItemIndex = visibleItems.last().index + 1
                } else {
                    firstItem = visibleItems.first().let {
                        if (isVertical) it.lane
                        else it.span
                    } - 1
                    nextItemIndex = visibleItems.first().index - 1
                }
                if (firstItem != lineToPrefetch && nextItemIndex >= 0 &&
                    nextItemIndex < itemIndices.totalItemsCount
                ) {
                    // Old handles are cancelled only on a change of direction; otherwise they are
                    // just cleared from the queue.
                    if (wasScrollingForward != isForwardScroll) {
                        prefetchHandles.forEach { it.cancel() }
                    }
                    wasScrollingForward = isForwardScroll
                    lineToPrefetch = firstItem
                    prefetchHandles.clear()
                    // Each returned pair becomes one scheduled prefetch with its constraints'
                    // value, tracked for later cancellation.
                    prefetchInfoRetriever.value(firstItem)
                        .fastForEach { (index, constraints) ->
                            prefetchHandles.add(prefetchState.schedulePrefetch(constraints.value, index))
                        }
                }
            }
        }
    }

    /**
     * Going through scroll means this also waits for the first layout and runs at Default
     * priority.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        scroll(MutatePriority.Default) {
            scrollPosition.scrollTo(index, scrollOffset)
        }
    }
}
