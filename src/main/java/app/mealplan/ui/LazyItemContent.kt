/*
 * Draws one of two lazy-list items. Kind 0 draws the meal plan screen title with a header style
 * and theme values read from the composer, then calls l1_2.O with 16. Any other kind shows the
 * no-internet error string through MealPlanComponents.renderLazyItem. The entry h unpacks its
 * three arguments and hands them to renderItem, which holds both branches and their skip checks.
 */
package app.mealplan.ui

import app.ui.l1_2
import androidx.compose.foundation.lazy.LazyItemScope
import components.MealPlanComponents
import fasteasy.dailyburn.fastingtracker.R
import l2.j0_2
import app.coroutines2.e1_2
import app.coroutines2.m4_2

// One class serves several lazy list items; `kind` selects which one is drawn.
class LazyItemContent(private val kind: Int) : kn.r_2<Any?>(3), jn.l_2<Any?, Any?, Any?, Any?> {
    companion object {
        @JvmField
        val MEAL_PLAN_TITLE = LazyItemContent(0)

        @JvmField
        val NO_INTERNET_ERROR = LazyItemContent(1)
    }

    fun renderItem(scope: LazyItemScope, composer: w0.n_2, flags: Int) {
        when (kind) {
            // Kind 0 never reads scope, so its skip test uses only the 0x51 bits of the incoming
            // flags.
            0 -> {
                // Nothing changed since the last composition: skip this group.
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as w0.r_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                val mealPlanName = l1_2.n1(R.string.meal_plan_screen_title, composer)
                val headerTextStyle = e1_2.f(composer).d
                m4_2.b(
                    mealPlanName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    j0_2.a(0, 16777214, e1_2.c(composer).a, 0L, 0L, 0L, null, headerTextStyle, null, null, null, null),
                    composer, 0, 0, 65534
                )
                l1_2.O(16f, null, composer, 6, 2)
                return
            }

            else -> {
                var changed = flags
                // If the scope bits 0xe are empty, 4 or 2 is added from composer.g(scope): flags 0
                // with g true gives 4, which fails the 0x5b == 18 test, so the item is drawn.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as w0.r_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18) {
                    val composerImpl = composer as w0.r_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // The callback is ContentLambda.IGNORE, which only casts its argument to UiEvent.
                // The passed flags keep the scope bits and add 0xd80, so changed = 4 gives 0xd84.
                MealPlanComponents.renderLazyItem(
                    scope,
                    R.string.details_no_internet_error,
                    androidx.compose.foundation.layout.c_2.c(i1.m_2.b, 1.0f),
                    ContentLambda.IGNORE,
                    composer,
                    (changed and 0xe) or 0xd80
                )
                return
            }
        }
    }

    override fun h(p1: Any?, p2: Any?, p3: Any?): Any? {
        renderItem(p1 as LazyItemScope, p2 as w0.n_2, (p3 as Number).toInt())
        return Unit
    }
}
