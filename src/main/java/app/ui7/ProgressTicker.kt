package app.ui7

import app.ui.BundlingScreens
import app.dispatch2.i0_2
import app.nestedscroll.a_2
import density.q_2

class ProgressTicker(
    val onProgress: ((Int) -> Unit)?,
    val tracker: i0_2,
) : a_2 {

    // Once the fling ends, settles on item 0 or 1 depending on how far the list has scrolled.
    override suspend fun O(min: q_2, max: q_2): q_2 {
        onProgress?.invoke(tracker.h())

        val progress = tracker.i()
        // h() times 100 plus i(): h() = 0 and i() = 60 give 60 before percentToFraction.
        val total = BundlingScreens.percentToFraction(tracker.h() * 100 + progress)

        when {
            // An exact 0 or 1 returns without calling l.
            total == 0f || total == 1f -> return q_2.b
            total > 0.5f -> i0_2.l(tracker, 1)
            else -> i0_2.l(tracker, 0)
        }
        return q_2.b
    }
}
