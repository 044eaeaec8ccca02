/*
 * Returns a copy of the host state switched to the recipes tab, with all other fields unchanged.
 */
package app.mealplan4

import app.navigation.ContentTab
import app.navigation.MealPlanNavHostState

internal object RecipesStateReducer : (MealPlanNavHostState) -> MealPlanNavHostState {
    override fun invoke(
        p1: MealPlanNavHostState,
    ) = p1.copy(tab = ContentTab.RECIPES)
}
