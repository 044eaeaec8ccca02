/*
 * Builds the body of the meal-plan list for one state of an animated content block. It reads
 * whether the state's source is MEAL_PLAN and whether the state is a LoadingState. It keeps one
 * row-content callback from m0.z0_2 for each set of keys, and hands it, with the modifier, list
 * state and nested-scroll connection, to MealPlanListContent.
 */
package app.mealplan.ui

import components.MealPlanComponents
import mealplan.MealPlanSourceType
import app.mealplan.LoadingState
import app.calendar.events.MealPlanState

class AnimatedContentBody(
    private val modifier: androidx.compose.ui.Modifier,
    private val state: androidx.compose.foundation.lazy.LazyListState,
    private val holder: androidx.compose.ui.input.nestedscroll.NestedScrollConnection,
    private val onAction: Function1<Any?, Any?>,
    private val flags: Int
) : kotlin.jvm.internal.Lambda<Any?>(4), kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        p1 as y.q_2
        val pageState = p2 as MealPlanState
        val composer = p3 as androidx.compose.runtime.Composer
        (p4 as Number).toInt()

        val isMealPlan = pageState.sourceType == MealPlanSourceType.MEAL_PLAN
        // Loading is a type check on the state object, independent of its source type.
        val isLoading = pageState is LoadingState

        // Remembers the action callback until the state, modifier or handler changes.
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startReplaceableGroup(1618982084)
        // The keys are joined with non-short-circuit `or`, so every changed() call runs and each
        // key is recorded on every composition.
        val changed = composerImpl.changed(pageState) or composerImpl.changed(modifier) or composerImpl.changed(onAction)
        var remembered = composerImpl.rememberedValue()
        // The callback is rebuilt when a key changed or the stored value is `androidx.compose.runtime.Composer.Empty`. Otherwise
        // the same instance is reused across recompositions.
        if (changed || remembered == androidx.compose.runtime.Composer.Empty) {
            val created = m0.z0_2(pageState, modifier, flags, onAction, 6)
            composerImpl.updateRememberedValue(created)
            remembered = created
        }
        composerImpl.endReplaceableGroup()
        val content = remembered as Function1<*, *>

        // The packed flags are cut from bits of `flags`: for flags = 0x4080, (0x102 and 0xe) = 0x2
        // and (0x810 and 0x1c00) = 0x800, which gives 0x8802 once 0x8000 is set.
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
