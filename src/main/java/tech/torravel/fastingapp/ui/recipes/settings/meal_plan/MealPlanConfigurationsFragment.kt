/*
 * Shows the meal plan list inside the recipe settings, themed by StoryTheme.
 */
package tech.torravel.fastingapp.ui.recipes.settings.meal_plan

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import mealplansettings.BaseMealPlanFragment
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel
import app.theme.StoryTheme

class MealPlanConfigurationsFragment : BaseMealPlanFragment() {
    /**
     * ownerProducer gives this fragment the parent fragment's view model instance;
     * requireParentFragment throws if there is no parent.
     */
    private val viewModel by viewModels<MealPlanListViewModel>(ownerProducer = { requireParentFragment() })

    @Composable
    override fun Content() {
        StoryTheme {
            MealPlanListScreen(viewModel)
        }
    }
}
