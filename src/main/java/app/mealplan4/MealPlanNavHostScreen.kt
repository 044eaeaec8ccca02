package app.mealplan4
// Stand-in (README): only MealPlanHostFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.calendar.events.OnDayClicked
import app.calendar.events.OnMealApplied
import app.calendar.events.OnRecipeClicked
import app.calendar.events.OnRetryClicked
import app.calendar.events.OnTodayClicked
import app.mealplan.DataState
import app.mealplan.ErrorState
import app.mealplan.LoadingState
import app.mealplan.OnPlanClicked
import app.meal.MealType
import app.navigation.ContentTab
import app.navigation.OnProfileClicked
import app.navigation.OnSaveRecipesClicked
import app.navigation.OnSettingsClicked
import app.navigation.OnTabClicked
import app.recipe2.Recipe
import app.state.CancelClickedEvent
import app.state.ContinueClickedEvent
import app.state4.CollectEffects
import app.state4.Effect
import fasteasy.dailyburn.fastingtracker.R
import mealplan.OnMealTypeSelected
import mealplan.RecipeListEvent
import tech.torravel.fastingapp.ui.meal_plan.host.MealPlanNavHostViewModel
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel
import tech.torravel.fastingapp.ui.meal_plan.plan.NavigateToRecipeInfo
import app.calendar.events.MoveToDetails as OpenRecipe
import tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel
import tech.torravel.fastingapp.ui.meal_plan.renew.RenewMealPlanViewModel

/**
 * Stand-in for the meal-plan tab's content: the tree shows only MealPlanHostFragment's call (its decompiled pieces
 * pass the composer by hand). A row
 * per ContentTab sends OnTabClicked, and the profile button beside them the host's OnProfileClicked; the host view
 * model's tab picks the plan or the recipes. While no plan is applied
 * (the host's appliedAt), the plan tab shows the meal plans' list: a progress indicator, the error, or a row per plan
 * by name (a tap sends OnPlanClicked; the list's effects go to [onEvent]). The plan, once one is applied (a plan
 * applied after the view model's first load sends OnRetryClicked after its failed load while the list was loaded,
 * else OnMealApplied): the week's days (a tap sends OnDayClicked) and today (OnTodayClicked), a progress indicator while
 * it loads, the error with retry (OnRetryClicked), and the day's meals by the meal's name and recipe title (a tap sends
 * OnRecipeClicked; the recipe the view model then opens goes to [onEvent] as the host's MoveToDetails, as the
 * decompiled dispatch passes it on). The day shown is the selected one, else today, by its position among the plan's
 * days (the view model's day index). While the renewal view model's state names a plan to renew, the plan tab shows
 * the renewal in its place: its title with the plan's, cancel (CancelClickedEvent) and continue (ContinueClickedEvent),
 * or a progress indicator while it loads. The recipes: the saved-recipes and settings rows (the host's OnSaveRecipesClicked /
 * OnSettingsClicked), the meal types (the chosen one marked; a tap sends OnMealTypeSelected), a progress indicator while a page loads, retry
 * after an error, and the recipes by title (a tap sends RecipeClicked). The host's and the recipe list's effects go to
 * [onEvent].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun MealPlanNavHostScreen(
    hostViewModel: MealPlanNavHostViewModel,
    listViewModel: MealPlanListViewModel,
    planViewModel: MealPlanViewModel,
    recipeListViewModel: RecipeListViewModel,
    renewViewModel: RenewMealPlanViewModel,
    onEvent: (Effect) -> Unit,
) {
    val hostState by hostViewModel.state.collectAsState()
    val tab = hostState.tab
    hostViewModel.CollectEffects { onEvent(it) }
    recipeListViewModel.CollectEffects { onEvent(it) }
    Column {
        Row {
            Text(stringResource(R.string.meal_plan_tab_title), Modifier.clickable { hostViewModel.sendEvent(OnTabClicked(ContentTab.MEAL_PLAN)) })
            Text(stringResource(R.string.nav_recipes), Modifier.clickable { hostViewModel.sendEvent(OnTabClicked(ContentTab.RECIPES)) })
            Icon(painterResource(R.drawable.ic_profile), null, Modifier.clickable { hostViewModel.sendEvent(OnProfileClicked.INSTANCE) }, tint = Color.Unspecified)
        }
        if (tab == ContentTab.MEAL_PLAN && hostState.appliedAt == null) {
            val state by listViewModel.state.collectAsState()
            listViewModel.CollectEffects { onEvent(it) }
            when (val shown = state) {
                is LoadingState -> CircularProgressIndicator()
                is ErrorState -> Text(stringResource(shown.messageId))
                is DataState -> shown.plans.forEach { plan ->
                    Text(plan.name, Modifier.clickable { listViewModel.sendEvent(OnPlanClicked(plan)) })
                }
            }
        }
        val renewState by renewViewModel.state.collectAsState()
        val renewal = renewState.currentMealPlan.getLabel(currentComposer)
        if (tab == ContentTab.MEAL_PLAN && hostState.appliedAt != null && renewal.isNotEmpty()) {
            Text(stringResource(R.string.meal_plan_renew_title, renewal))
            Text(stringResource(R.string.cancel), Modifier.clickable { renewViewModel.sendEvent(CancelClickedEvent.instance) })
            if (renewState.isLoading) CircularProgressIndicator()
            else Text(stringResource(R.string.action_continue), Modifier.clickable { renewViewModel.sendEvent(ContinueClickedEvent.instance) })
        }
        if (tab == ContentTab.MEAL_PLAN && hostState.appliedAt != null && renewal.isEmpty()) {
            planViewModel.CollectEffects { if (it is NavigateToRecipeInfo) onEvent(OpenRecipe(it.meal.recipe, it.meal.caloriesCoefficient)) }
            // The view model loads the applied plan when made (with the tab). A plan applied after that loads again: retry
            // when its load failed while the list (which loads only while no plan is applied) was loaded, OnMealApplied
            // for another plan applied while shown.
            val shownAppliedAt = remember { hostState.appliedAt }
            LaunchedEffect(hostState.appliedAt) {
                when {
                    planViewModel.state.value.errorMessageRes != null && listViewModel.state.value is DataState ->
                        planViewModel.sendEvent(OnRetryClicked.instance)
                    hostState.appliedAt != shownAppliedAt -> planViewModel.sendEvent(OnMealApplied.instance)
                }
            }
            val state by planViewModel.state.collectAsState()
            val days = state.weekList.flatMap { it.daysOfWeek.values }.filter { it.isAvailable }
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Row {
                    days.forEach { day ->
                        Text("${day.dayOfWeek} ${day.dayOfMonth}", Modifier.clickable { planViewModel.sendEvent(OnDayClicked(day)) })
                    }
                }
                Text(stringResource(R.string.today), Modifier.clickable { planViewModel.sendEvent(OnTodayClicked.instance) })
                val error = state.errorMessageRes
                when {
                    error != null -> {
                        Text(stringResource(error))
                        Text(stringResource(R.string.action_retry), Modifier.clickable { planViewModel.sendEvent(OnRetryClicked.instance) })
                    }
                    state.isLoading -> CircularProgressIndicator()
                }
                val dayIndex = days.indexOfFirst { it.isSelected }.takeIf { it != -1 } ?: days.indexOfFirst { it.isToday }
                state.dailyMeals[dayIndex]?.values?.flatten()?.forEach { meal ->
                    // The meal's name as the decompiled meal card labels its type (animation2.FastingComposeLambda's chip).
                    val type = when (meal.mealType) {
                        MealType.FIRST -> R.string.fasting_plan_first_meal
                        MealType.LAST -> R.string.fasting_plan_last_meal
                        MealType.SNACK -> R.string.fasting_plan_snack
                        MealType.DEFAULT -> R.string.fasting_plan_meal
                    }
                    Text("${stringResource(type)}: ${meal.recipe.title}", Modifier.clickable { planViewModel.sendEvent(OnRecipeClicked(meal)) })
                }
            }
        }
        if (tab == ContentTab.RECIPES) {
            val state by recipeListViewModel.state.collectAsState()
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text(stringResource(R.string.recipe_saved_list_title), Modifier.clickable { hostViewModel.sendEvent(OnSaveRecipesClicked.INSTANCE) })
                Text("⚙", Modifier.clickable { hostViewModel.sendEvent(OnSettingsClicked.INSTANCE) })
                FlowRow {
                    state.mealTypesList.forEach { type ->
                        Text((if (type == state.mealType) "✓ " else "") + stringResource(type.titleResId), Modifier.clickable { recipeListViewModel.sendEvent(OnMealTypeSelected(type)) })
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
