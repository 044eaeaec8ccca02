package tech.torravel.fastingapp.ui.recipes.settings.meal_plan
// Stand-in (README): only MealPlanConfigurationsFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mealplan.DataState
import app.mealplan.ErrorState
import app.mealplan.LoadingState
import app.mealplan.OnPlanClicked
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel

/** The meal plans of [viewModel], as the meal-plan tab lists them: a progress indicator, the error, or a row per plan sending OnPlanClicked. */
@Composable
internal fun MealPlanListScreen(viewModel: MealPlanListViewModel) {
    val state by viewModel.state.collectAsState()
    Column {
        when (val shown = state) {
            is LoadingState -> CircularProgressIndicator()
            is ErrorState -> Text(stringResource(shown.messageId))
            is DataState -> shown.plans.forEach { plan ->
                Text(plan.name, Modifier.clickable { viewModel.sendEvent(OnPlanClicked(plan)) })
            }
        }
    }
}
