package app.mealplan3

import app.core2.LabelProvider
import app.recipe.compose.ToggleValues

/**
 * Header and summary data for the meal plan screen.
 */
data class MealPlanHeader(
    val title: LabelProvider,
    val subtitle: LabelProvider,
    val description: LabelProvider,
    val imageUrl: String,
    val toolbarColors: ToggleValues,
    val carbsPercent: LabelProvider,
    val proteinPercent: LabelProvider,
    val fatPercent: LabelProvider,
    val buttonEnabled: Boolean,
)
