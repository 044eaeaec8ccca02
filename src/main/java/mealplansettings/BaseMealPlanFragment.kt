package mealplansettings

import androidx.compose.runtime.Composable
import recipesettings.BaseConfigurationsFragment

/**
 * Base of the meal-plan fragments that draw a [Content] (MealPlanConfigurationsFragment, MealPlanDetailsFragment),
 * declared nowhere: the recipe settings' Hilt base, whose screen is the fragment's Content.
 */
abstract class BaseMealPlanFragment : BaseConfigurationsFragment() {

    @Composable
    abstract fun Content()

    @Composable
    override fun ScreenContent() {
        Content()
    }
}
