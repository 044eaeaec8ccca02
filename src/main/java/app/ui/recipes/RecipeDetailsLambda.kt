/*
 * Builds lambdas for the recipe and fasting screens: a per-frame callback for a snapping scroll
 * animation, the content of a fasting-plan benefits list, and a reducer for loaded recipe details.
 * The snap callback shares its last value and remaining velocity with the caller through Ref
 * holders, which the caller creates before the animation starts. The benefits list picks its
 * entries from the plan's fasting hours through a private extension.
 */
package app.ui.recipes

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.fasting3.FastingPlanItem
import app.fasting3.BenefitPlan
import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsViewModel
import app.event.RecipeDetailsState
import app.recipe2.RecipeDetails
import app.recipe2.Nutrients
import units.UnitSystem
import app.fasting.event.PlanState
import app.ui.snap.SnapFlingBehavior
import app.lazy.scroll.ScrollableState
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Each frame scrolls by the change in animated value since the previous frame, then records value
 * and velocity so the caller can read the velocity left once the animation stops; for example,
 * values 40 then 55 scroll by 15.
 */
@Suppress("FunctionName")
fun SnapAnimationLambda(
    lastValue: Ref.FloatRef,
    scrollScope: ScrollScope,
    velocityLeft: Ref.FloatRef,
    flingBehavior: SnapFlingBehavior,
    targetIndex: Int,
): AnimationScope<Float, AnimationVector1D>.() -> Unit = {
    val delta = value - lastValue.element
    val consumed = scrollScope.scrollBy(delta)
    lastValue.element = value
    velocityLeft.element = velocity
    val currentItem = flingBehavior.layoutInfo.currentItem()
    if (currentItem == null) {
        // With no visible item there is nothing to snap to.
        cancelAnimation()
    } else if (SnapFlingBehavior.performSnapBack(flingBehavior, this, currentItem, targetIndex) { scrollScope.scrollBy(it) }) {
        // The animation also stops as soon as performSnapBack reports true for the current item
        // and the target index.
        cancelAnimation()
    } else if (abs(delta - consumed) > 0.5f) {
        // Прокрутка упёрлась в край — останавливаем анимацию
        cancelAnimation()
    }
}

@Suppress("FunctionName")
fun BenefitsListLambda(
    plan: FastingPlanItem?,
    index: Int,
    scrollState: ScrollableState,
    planState: PlanState,
    onAction: (Any?) -> Unit,
): LazyListScope.() -> Unit = {
    item { FastingPlanHeader(index, scrollState, planState, onAction) }
    item { BenefitsTitle() }
    if (plan != null) {
        // With a null plan only the header, title and expert items are emitted.
        val benefits = plan.benefitPlans()
        items(benefits) { benefit -> BenefitItem(benefit) }
    }
    item(key = "expert") { ExpertAdvice(plan) }
}

/**
 * Any hour count not listed, for example 8 or 23, falls to the 23-hour set.
 */
private fun FastingPlanItem.benefitPlans(): List<BenefitPlan> = when (fastingPlan.fastingHours) {
    10 -> listOf(BenefitPlan.BENEFIT_PLAN_10_1, BenefitPlan.BENEFIT_PLAN_10_2)
    12 -> listOf(BenefitPlan.BENEFIT_PLAN_12_1, BenefitPlan.BENEFIT_PLAN_12_2, BenefitPlan.BENEFIT_PLAN_12_3)
    14 -> listOf(BenefitPlan.BENEFIT_PLAN_14_1, BenefitPlan.BENEFIT_PLAN_14_2, BenefitPlan.BENEFIT_PLAN_14_3)
    16 -> listOf(BenefitPlan.BENEFIT_PLAN_16_1, BenefitPlan.BENEFIT_PLAN_16_2, BenefitPlan.BENEFIT_PLAN_16_3)
    18 -> listOf(
        BenefitPlan.BENEFIT_PLAN_18_1,
        BenefitPlan.BENEFIT_PLAN_18_2,
        BenefitPlan.BENEFIT_PLAN_18_3,
        BenefitPlan.BENEFIT_PLAN_18_4,
    )
    20 -> listOf(BenefitPlan.BENEFIT_PLAN_20_1, BenefitPlan.BENEFIT_PLAN_20_2, BenefitPlan.BENEFIT_PLAN_20_3)
    else -> listOf(BenefitPlan.BENEFIT_PLAN_23_1, BenefitPlan.BENEFIT_PLAN_23_2, BenefitPlan.BENEFIT_PLAN_23_3)
}

/**
 * Returns a reducer that keeps the incoming state but swaps in the given nutrients and steps,
 * rescales ingredients with that state's calorie coefficient, clears units and every error and
 * loading flag, and resets servingSize to 0.
 */
@Suppress("FunctionName")
fun RecipeDetailsLambda(
    viewModel: RecipeDetailsViewModel,
    id: Int,
    unitSystem: UnitSystem,
    list: RecipeDetails,
    nutrients: Nutrients,
): (RecipeDetailsState) -> RecipeDetailsState = {
    it.copy(
        recipe = it.recipe.copy(
            nutrients = nutrients,
        ),
        ingredients = viewModel.scaleIngredients(
            id,
            unitSystem,
            it.caloriesCoefficient
        ),
        steps = list.steps,
        units = null,
        isError = false,
        isNoNetworkError = false,
        isLoading = false,
        servingSize = 0,
    )
}
