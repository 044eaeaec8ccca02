package tech.torravel.fastingapp.ui.recipes.settings.ingredients_groups

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import ingredientgroupsettings.BaseIngredientsAnalyticsFragment
import javax.inject.Inject
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel
import app.theme.StoryTheme

class IngredientsGroupsConfigurationsFragment : BaseIngredientsAnalyticsFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * The same activity-scoped instance that IngredientsConfigurationsFragment uses, so both
     * screens share one selection state.
     */
    private val viewModel: IngredientsConfigurationsViewModel by activityViewModels()
    @Composable
    override fun Content() {
        StoryTheme {
            IngredientsGroupsConfigurationsScreen(viewModel)
        }

    }
}
