package app.bodystatus2

import app.bodystatus3.BodyStatusViewState
import app.ui4.nullIfNegative
import app.dispatch2.i0_2

/**
 * Scrolls the list to the status before [BodyStatusViewState.currentPhaseIndex],
 * or to the first item when there is none. Each status takes two list items.
 */
internal suspend fun i0_2.scrollToCurrentStatus(state: BodyStatusViewState) {
    // currentPhaseIndex 3 gives status 2 and list index 4. A currentPhaseIndex of 0 or less gives
    // 0.
    val statusIndex = nullIfNegative(state.currentPhaseIndex - 1) ?: 0
    val estimatedIndex = statusIndex * 2
    i0_2.l(this, estimatedIndex)
}
