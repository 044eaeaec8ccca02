/*
 * Keeps per-key animation state across layout passes and rewrites one pass's measured items so
 * that moves, appearances and removals animate. updateItems compares the key-index map it stored
 * on the previous call with the current one. It sorts each item into one of three groups: kept,
 * moved in from outside the old first index, or removed. It places the moved and removed items
 * beyond the visible edges and animates each through moveItemPlacement. Removed items are then
 * spliced into resultItems around the visible ones. Only itemsByKey, firstIndex and keyIndexMap
 * outlive a call; the other collections are scratch space emptied at its end.
 */
package app.dispatch2

import app.dispatch.TaskHost
import app.geometry.Offsets
import app.lazy.layout.AppearanceAnimation
import app.lazy.layout.EmptyLazyListState
import app.lazy.layout.ItemAnimation
import app.lazy.layout.LazyListState
import app.lazy.layout.Pinned
import app.ui.components.ComposeComponents
import coroutine.core.CoroutineScope

class LazyListDiffer {
    /**
     * Tracks only items with at least one Pinned placement. An entry is dropped when the item
     * loses those placements or its key disappears from the current map.
     */
    val itemsByKey = LinkedHashMap<Any, ItemInfo>()
    var firstIndex = 0

    /**
     * These four lists and keysToRemove are filled and emptied within a single updateItems call.
     */
    val itemsBeforeFirst = ArrayList<MeasuredItem>()
    val itemsAfterFirst = ArrayList<MeasuredItem>()
    val disappearingAbove = ArrayList<MeasuredItem>()
    val disappearingBelow = ArrayList<MeasuredItem>()
    val keysToRemove = LinkedHashSet<Any>()

    var keyIndexMap: LazyListState? = null

    fun updateItems(
        offset: Int,
        unclampedOffset: Int,
        margin: Int,
        resultItems: ArrayList<MeasuredItem>,
        lazyLayoutMeasureResult: LazyListMeasureResult,
        isVertical: Boolean,
        reverseLayout: Boolean,
        hasLookahead: Boolean,
        scope: CoroutineScope
    ) {
        // The previous map is read before it is replaced. A null previous map disables appearance
        // animations, moved-in placement and the kept-index check for removals.
        val previousKeyIndexMap = keyIndexMap
        val currentKeyIndexMap = lazyLayoutMeasureResult.state.keyIndexMap
        keyIndexMap = currentKeyIndexMap

        val size = resultItems.size
        // Nothing to animate and nothing tracked yet: reset the state
        val hasAnimatedItems = resultItems.any { item -> item.placements.any { it.value() is Pinned } }
        // Setting keyIndexMap to null here makes the next call treat every item as having no
        // previous index.
        if (!hasAnimatedItems && itemsByKey.isEmpty()) {
            itemsByKey.clear()
            keyIndexMap = null
            firstIndex = -1
            return
        }

        val previousFirstIndex = firstIndex
        this.firstIndex = resultItems.firstOrNull()?.index ?: 0
        val mainAxisSize = if (isVertical) margin else unclampedOffset
        // The scroll shift is packed with x in the high 32 bits and y in the low 32 bits. For
        // example, a vertical offset of -30 gives (0, -30).
        val placementDelta = if (isVertical) ComposeComponents.packOffset(0, offset) else ComposeComponents.packOffset(offset, 0)

        // Placement changes are animated in the lookahead pass, or whenever there is no lookahead
        val animateAppearance = reverseLayout || !hasLookahead

        // Every tracked key starts as a removal candidate. Keys seen in resultItems are taken out,
        // so the keys left after the loop are the ones missing from this result.
        keysToRemove.addAll(itemsByKey.keys)

        for (i in 0 until size) {
            val itemInfo = resultItems[i]
            keysToRemove.remove(itemInfo.key)

            val placeables = itemInfo.placements
            var isPinned = false
            for (p in 0 until placeables.size) {
                if (placeables[p].value() is Pinned) {
                    isPinned = true
                    break
                }
            }

            val key = itemInfo.key
            if (isPinned) {
                val ii = itemsByKey[key]
                if (ii == null) {
                    val item = ItemInfo().also {
                        it.states = ItemInfoDefaults.EMPTY_STATES
                        it.update(itemInfo, scope)
                        itemsByKey[key] = it
                    }

                    // An item that changed its index is moved in from outside the viewport
                    val keyIndex = previousKeyIndexMap?.getIndex(key) ?: -1
                    // Only a known previous index that differs from the new one queues the item,
                    // and the side is chosen by the old index. For example, an old index of 3 with
                    // a previous first index of 5 goes to itemsBeforeFirst.
                    if (itemInfo.index != keyIndex && keyIndex != -1) {
                        if (keyIndex < previousFirstIndex) {
                            itemsBeforeFirst.add(itemInfo)
                        } else {
                            itemsAfterFirst.add(itemInfo)
                        }
                    } else {
                        // This is the main-axis coordinate of the first placement: the low 32 bits
                        // when vertical, the high 32 bits when horizontal.
                        val initialOffset = itemInfo.getOffset(0).let {
                            if (itemInfo.isVertical) {
                                (it and 0xffffffffL).toInt()
                            } else {
                                (it shr 32).toInt()
                            }
                        }
                        applyOffsets(itemInfo, initialOffset, item)

                        if (keyIndex == -1 && previousKeyIndexMap != null) {
                            // The item is new: start its appearance animation
                            item.states.forEach { state ->
                                if (state != null) {
                                    val spec = state.animation
                                    // States that are already appearing or have no animation spec
                                    // are left alone. The others start at alpha 0 and run
                                    // AppearanceAnimation on the state's own scope.
                                    if (!state.isAppearing.value && spec != null) {
                                        state.setAppearing(true)
                                        state.layer.setAlpha(0f)
                                        TaskHost.launch(state.scope, null, null, AppearanceAnimation(state, spec, null), 3)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Kept items are re-synced only when animateAppearance is true, which holds
                    // when reverseLayout is set or hasLookahead is false.
                    if (animateAppearance) {
                        ii.update(itemInfo, scope)

                        // Shift the stored offsets by the scroll delta so scrolling itself is not animated
                        ii.states.forEach { itemState ->
                            if (itemState != null && !Offsets.offsetEquals(itemState.offset, ItemAnimation.NOT_INITIALIZED)) {
                                val current = itemState.offset
                                // For example, a stored (0, 100) with a vertical offset of -30
                                // becomes (0, 70) before moveItemPlacement compares it with the
                                // new placement.
                                itemState.offset = ComposeComponents.packOffset(
                                    (current shr 32).toInt() + (placementDelta shr 32).toInt(),
                                    (current and 0xffffffffL).toInt() + (placementDelta and 0xffffffffL).toInt()
                                )
                            }
                        }
                        moveItemPlacement(itemInfo)
                    }
                }
            } else {
                // The item has no animations any more
                itemsByKey.remove(key)
            }
        }

        // Moved-in items are given start offsets outside the layout and then animated to where
        // they now are. Without a previous map the queues were never filled.
        if (animateAppearance && previousKeyIndexMap != null) {
            if (itemsBeforeFirst.size > 1) {
                itemsBeforeFirst.sortWith(ItemComparator(previousKeyIndexMap, 2))
            }
            var acc = 0
            for (i in 0 until itemsBeforeFirst.size) {
                val item = itemsBeforeFirst[i]
                // The stack grows upward from zero: sizes 50 then 30 give offsets -50 and -80.
                val offset = -(item.size + acc)
                acc += item.size

                val itemInfo = itemsByKey.getValue(item.key)
                applyOffsets(item, offset, itemInfo)
                moveItemPlacement(item)
            }
            if (itemsAfterFirst.size > 1) {
                itemsAfterFirst.sortWith(ItemComparator(previousKeyIndexMap, 0))
            }
            acc = 0
            for (i in 0 until itemsAfterFirst.size) {
                val item = itemsAfterFirst[i]
                // Items start at mainAxisSize and stack downward: with mainAxisSize 600, sizes 40
                // then 20 give 600 and 640.
                val offset = mainAxisSize + acc
                acc += item.size

                val itemInfo = itemsByKey.getValue(item.key)
                applyOffsets(item, offset, itemInfo)
                moveItemPlacement(item)
            }
        }

        keysToRemove.forEach {
            // A key missing from the current map has left the data, so its tracking is dropped at
            // once. Otherwise the measured item at that index is marked removed.
            val keyIndex = currentKeyIndexMap.getIndex(it)
            if (keyIndex != -1) {
                val measuredItem = lazyLayoutMeasureResult.getItem(keyIndex)
                measuredItem.isRemoved = true
                val states = itemsByKey.getValue(it).states

                if (states.none { state -> state != null && state.isAnimating.value }) {
                    // Nothing is animating: drop the item if it kept its index
                    if (previousKeyIndexMap != null && keyIndex == previousKeyIndexMap.getIndex(it)) {
                        itemsByKey.remove(it)
                    } else {
                        // An item kept here either has a state still animating or changed its
                        // index. It goes above or below depending on whether its current index is
                        // before firstIndex.
                        if (keyIndex < firstIndex) {
                            disappearingAbove.add(measuredItem)
                        } else {
                            disappearingBelow.add(measuredItem)
                        }
                    }
                } else if (keyIndex < firstIndex) {
                    disappearingAbove.add(measuredItem)
                } else {
                    disappearingBelow.add(measuredItem)
                }
            } else {
                itemsByKey.remove(it)
            }
        }

        if (disappearingAbove.size > 1) {
            disappearingAbove.sortWith(ItemComparator(currentKeyIndexMap, 3))
        }
        var acc = 0
        // acc grows before it is used, so the first removed item sits directly above the layout:
        // sizes 40 then 20 give -40 and -60. In reverse layout both are measured from the first
        // result item's offset.
        for (i in 0 until disappearingAbove.size) {
            val itemAbove = disappearingAbove[i]
            acc += itemAbove.size

            // Removed items above the first visible one are placed before it
            val placementOffset = if (!reverseLayout) {
                -acc
            } else {
                resultItems.first().offset - acc
            }

            itemAbove.place(placementOffset, unclampedOffset, margin)
            if (animateAppearance) {
                moveItemPlacement(itemAbove)
            }
        }

        if (disappearingBelow.size > 1) {
            disappearingBelow.sortWith(ItemComparator(currentKeyIndexMap, 1))
        }

        acc = 0
        // Here acc grows after use, so the first removed item starts exactly at mainAxisSize, or,
        // in reverse layout, at the end of the last result item.
        for (i in 0 until disappearingBelow.size) {
            val itemBelow = disappearingBelow[i]

            // Removed items below are placed after the end of the layout
            val placementOffset: Int = if (!reverseLayout) {
                mainAxisSize + acc
            } else {
                resultItems.last().let { it.offset + it.size + acc }
            }
            acc += itemBelow.size

            itemBelow.place(placementOffset, unclampedOffset, margin)
            if (animateAppearance) {
                moveItemPlacement(itemBelow)
            }
        }

        // Reverse the backward scrolling list to restore the order
        disappearingAbove.reverse()
        // Prepend the disappearing items above
        resultItems.addAll(0, disappearingAbove)
        // disappearingAbove was placed nearest-first, so after reversing, the farthest item leads.
        // resultItems then runs in offset order, from the topmost removed item to the last one
        // below.
        resultItems.addAll(disappearingBelow)

        // Clean up
        itemsBeforeFirst.clear()
        // Only scratch space is cleared here; itemsByKey, firstIndex and keyIndexMap carry over to
        // the next call.
        itemsAfterFirst.clear()
        disappearingAbove.clear()
        disappearingBelow.clear()
        keysToRemove.clear()
    }

    /**
     * The item's key must be in itemsByKey, since getValue throws otherwise. Each non-null state i
     * compares getOffset(i) with its stored offset. An initialized state that moved is animated by
     * the difference: (0, 70) to (0, 120) calls animateTo((0, 50)). The new placement is then
     * stored, which also gives NOT_INITIALIZED states their first position.
     */
    fun moveItemPlacement(item: MeasuredItem) {
        val info = itemsByKey.getValue(item.key)
        info.states.forEachIndexed { index, state ->
            if (state == null) return@forEachIndexed
            // Get new placement
            val placementOffset = item.getOffset(index)
            val previousOffset = state.offset
            if (!Offsets.offsetEquals(previousOffset, ItemAnimation.NOT_INITIALIZED) &&
                !Offsets.offsetEquals(previousOffset, placementOffset)
            ) {
                // Offset has changed, animate by the difference
                state.animateTo(
                    ComposeComponents.packOffset(
                        (placementOffset shr 32).toInt() - (previousOffset shr 32).toInt(),
                        (placementOffset and 0xffffffffL).toInt() - (previousOffset and 0xffffffffL).toInt()
                    )
                )
            }
            state.offset = placementOffset
        }
    }

    companion object {
        /**
         * Each non-null state gets the target start plus that placement's distance from the first
         * placement, so placements keep their spacing. For example, a placement 60 below the first
         * ends up 60 below the target.
         */
        @JvmStatic
        fun applyOffsets(
            item: MeasuredItem,
            initialOffset: Int,
            info: ItemInfo
        ) {
            // Move the first placeable to the initial main axis offset and keep the others relative to it
            val firstPlaceableOffset = item.getOffset(0)
            val targetStartOffset = if (item.isVertical) {
                Offsets.copyOffset(0, initialOffset, 1, firstPlaceableOffset)
            } else {
                Offsets.copyOffset(initialOffset, 0, 2, firstPlaceableOffset)
            }
            for (index in info.states.indices) {
                val state = info.states[index] ?: continue
                val placeable = item.getOffset(index)

                val placementDelta = ComposeComponents.packOffset(
                    (placeable shr 32).toInt() - (firstPlaceableOffset shr 32).toInt(),
                    (placeable and 0xffffffffL).toInt() - (firstPlaceableOffset and 0xffffffffL).toInt()
                )
                state.offset = ComposeComponents.packOffset(
                    (targetStartOffset shr 32).toInt() + (placementDelta shr 32).toInt(),
                    (targetStartOffset and 0xffffffffL).toInt() + (placementDelta and 0xffffffffL).toInt()
                )
            }
        }
    }
}
