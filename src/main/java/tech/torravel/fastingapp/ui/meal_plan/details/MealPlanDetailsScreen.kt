package tech.torravel.fastingapp.ui.meal_plan.details
// Stand-in (README): the tree names no screen for the meal plan's details.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mealplan3.DataState
import app.mealplan3.ErrorState
import app.mealplan3.LoadingState
import app.mealplan3.OnAppliedClickedEvent
import app.mealplan3.OnBackClickedMealPlanEvent
import app.mealplan3.OnReloadClickedEvent
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the meal plan details' content: back, the header's title and description, then a progress indicator
 * while the plan loads, the error with retry, or the apply button (action_start) once loaded (the header's button enabled), each
 * posting the event MealPlanDetailsViewModel handles.
 */
@Composable
internal fun MealPlanDetailsScreen(viewModel: MealPlanDetailsViewModel) {
    val state by viewModel.state.collectAsState()
    Column {
        Text("←", Modifier.clickable { viewModel.sendEvent(OnBackClickedMealPlanEvent.ON_BACK_CLICKED) })
        val header = when (val shown = state) {
            is LoadingState -> shown.header
            is ErrorState -> shown.header
            is DataState -> shown.header
            else -> null
        }
        header?.let {
            Text(it.title.getLabel(currentComposer))
            Text(it.description.getLabel(currentComposer))
        }
        when (val shown = state) {
            is LoadingState -> CircularProgressIndicator()
            is ErrorState -> {
                Text(stringResource(shown.messageResId))
                Text(stringResource(R.string.action_retry), Modifier.clickable { viewModel.sendEvent(OnReloadClickedEvent.ON_RELOAD_CLICKED) })
            }
            is DataState -> if (shown.header.buttonEnabled) {
                Text(stringResource(R.string.action_start), Modifier.clickable { viewModel.sendEvent(OnAppliedClickedEvent.ON_APPLIED_CLICKED) })
            }
        }
    }
}
