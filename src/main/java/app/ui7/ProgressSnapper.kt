package app.ui7

import app.ui.BundlingScreens

/**
 * Snaps to the list bounds depending on the current scrolling value
 */
class ProgressSnapper(val state: a0.x2_2) : x1.a_2 {
    override suspend fun O(consumed: Long, available: Long): z2.q_2 {
        val fraction = BundlingScreens.percentToFraction(state.a.g())
        // Already at either end, so nothing to snap.
        if (fraction == 0f || fraction == 1f) return z2.q_2(z2.q_2.b)
        val value = state.a
        // Above half, moves by 100 - g(), e.g. 70 gives 30; otherwise by -g().
        if (fraction > 0.5f) cf.a_2.P0(state, 100 - value.g())
        else cf.a_2.P0(state, 0 - value.g())
        return z2.q_2(z2.q_2.b)
    }
}
