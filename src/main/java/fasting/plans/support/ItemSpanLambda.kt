/*
 * Sets grid spans for plan screen items: a Header spans 2 and a Plan spans 1, and any other
 * ScreenItem throws. One shared instance serves as the span lookup.
 */
package fasting.plans.support

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.meal3.Header
import app.meal3.Plan
import app.meal3.ScreenItem

class ItemSpanLambda : Function2<LazyGridItemSpanScope, ScreenItem, GridItemSpan> {
    companion object {
        val spanSizeLookup = ItemSpanLambda()
    }

    /**
     * p1 is unused; the span depends only on the item's type.
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: ScreenItem): GridItemSpan {
        val span = when (p2) {
            is Header -> GridItemSpan(2)
            is Plan -> GridItemSpan(1)
            else -> throw NoWhenBranchMatchedException()
        }
        return span
    }
}
