package app.mealplan.ui

import components.MealPlanComponents
import mealplan.MealPlanSourceType
import app.mealplan.LoadingState
import mealplanstate.MealPlanState

class AnimatedContentBody(
    private val modifier: i1.p_2,
    private val state: f0.i0_2,
    private val holder: x1.a_2,
    private val onAction: Function1<Any?, Any?>,
    private val flags: Int
) : kotlin.jvm.internal.Lambda<Any?>(4), kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        p1 as y.q_2
        val pageState = p2 as MealPlanState
        val composer = p3 as w0.n_2
        (p4 as Number).toInt()

        // Both booleans come from the same page state. p4 is only cast and otherwise unused.
        val isMealPlan = pageState.sourceType == MealPlanSourceType.MEAL_PLAN
        val isLoading = pageState is LoadingState

        // Remembers the action callback until the state, modifier or handler changes.
        val composerImpl = composer as w0.r_2
        composerImpl.V(1618982084)
        val changed = composerImpl.g(pageState) or composerImpl.g(modifier) or composerImpl.g(onAction)
        var remembered = composerImpl.K()
        // The callback is rebuilt when a key changed or the stored value is `w0.m_2.d`. Otherwise
        // the same instance is reused across recompositions.
        if (changed || remembered == w0.m_2.d) {
            val created = m0.z0_2(pageState, modifier, flags, onAction, 6)
            composerImpl.h0(created)
            remembered = created
        }
        composerImpl.t(false)
        val content = remembered as Function1<*, *>

        // Bits 7-9 of `flags` move to bits 1-3 and bits 13-15 move to bits 10-12. 0x8000 is always
        // set.
        MealPlanComponents.MealPlanListContent(
            modifier,
            isLoading,
            isMealPlan,
            state,
            holder,
            null,
            content,
            composerImpl,
            ((flags shr 6) and 0xe) or 0x8000 or ((flags shr 3) and 0x1c00),
            32
        )
        return Unit
    }
}
