package app.mealplan4
// Stand-in (README): only MealPlanHostFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation.ContentTab
import app.navigation.MoveToSavedRecipes
import app.navigation.MoveToSettings
import app.recipe2.Recipe
import app.state4.CollectEffects
import app.state4.Effect
import fasteasy.dailyburn.fastingtracker.R
import mealplan.OnMealTypeSelected
import mealplan.RecipeListEvent
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel
import tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel

/**
 * Stand-in for the meal-plan tab's content: the tree shows only MealPlanHostFragment's call (its decompiled pieces
 * pass the composer by hand; the host, plan list and renewal view models are declared nowhere, so the host passes the
 * two view models it has). A row per ContentTab switches between the plan (drawn by nothing yet) and the recipes: the
 * saved recipes and settings rows, the meal types (a tap sends OnMealTypeSelected), a progress indicator while a page
 * loads, retry after an error, and the recipes by title (a tap sends RecipeClicked). The recipe list's effects go to
 * [onEvent], as the host's other effects do.
 */
@Composable
internal fun MealPlanNavHostScreen(
    planViewModel: MealPlanViewModel,
    recipeListViewModel: RecipeListViewModel,
    onEvent: (Effect) -> Unit,
) {
    var tab by rememberSaveable { mutableStateOf(ContentTab.MEAL_PLAN) }
    recipeListViewModel.CollectEffects { onEvent(it) }
    Column {
        Row {
            Text(ContentTab.MEAL_PLAN.name, Modifier.clickable { tab = ContentTab.MEAL_PLAN })
            Text(stringResource(R.string.nav_recipes), Modifier.clickable { tab = ContentTab.RECIPES })
        }
        if (tab == ContentTab.RECIPES) {
            val state by recipeListViewModel.state.collectAsState()
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text(stringResource(R.string.recipe_saved_list_title), Modifier.clickable { onEvent(MoveToSavedRecipes.INSTANCE) })
                Text("⚙", Modifier.clickable { onEvent(MoveToSettings(false)) })
                Row {
                    state.mealTypesList.forEach { type ->
                        Text(stringResource(type.titleResId), Modifier.clickable { recipeListViewModel.sendEvent(OnMealTypeSelected(type)) })
                    }
                }
                when {
                    state.isLoading -> CircularProgressIndicator()
                    state.errorMessageResId != -1 -> Text(stringResource(R.string.action_retry), Modifier.clickable { recipeListViewModel.sendEvent(RecipeListEvent.Retry) })
                }
                state.recipeItemList.filterIsInstance<Recipe>().forEach { recipe ->
                    Text(recipe.title, Modifier.clickable { recipeListViewModel.sendEvent(RecipeListEvent.RecipeClicked(recipe)) })
                }
            }
        }
    }
}
