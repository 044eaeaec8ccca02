/*
 * Kind 0 casts its argument to UiEvent and drops it, kind 1 adds the no-internet item to a
 * LazyListScope, and kind 2 returns a y.m0_2 built from two b_2 results. Any other kind maps a
 * MealPlanState to a DataState. The companion holds kinds 0, 2 and 3, so kind 1 is reached only
 * through the constructor.
 */
package app.mealplan.ui

import app.state4.UiEvent
import app.mealplan.DataState
import app.calendar.events.MealPlanState

// One class serves several one-argument callbacks; `kind` selects the body.
class ContentLambda(private val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val IGNORE = ContentLambda(0)

        @JvmField
        val ANIMATED_CONTENT = ContentLambda(2)

        @JvmField
        val CHANGE_STATE = ContentLambda(3)
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as UiEvent
                return Unit
            }
            1 -> {
                p1 as androidx.compose.foundation.lazy.LazyListScope
                p1.item(content = MealPlanListItems.noInternetItem)
                return Unit
            }
            2 -> {
                p1 as y.r_2
                val enter = androidx.compose.animation.b_2.d(null, 3)
                val exit = androidx.compose.animation.b_2.e(null, 3)
                return y.m0_2(enter, exit)
            }
        }
        // Every kind other than 0, 1 and 2 ends here, so CHANGE_STATE keeps only the state's
        // source type.
        val state = p1 as MealPlanState
        return DataState(state.sourceType)
    }
}
