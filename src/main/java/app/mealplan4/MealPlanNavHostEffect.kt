/*
 * Collects the flow, handing each value with the reducer to the view model's handleEffect. If
 * requested, equal consecutive values are skipped, so 1, 1, 2 handles 1, 2.
 */
package app.mealplan4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.meal_plan.host.MealPlanNavHostViewModel
import app.state4.ReducerBase

internal suspend fun <T> Flow<T>.MealPlanNavHostEffect(
    ignoreConsecutiveDuplicates: Boolean,
    reducer: ReducerBase,
    viewModel: MealPlanNavHostViewModel,
) = (if (ignoreConsecutiveDuplicates) distinctUntilChanged() else this)
    .collect {
        viewModel.handleEffect(reducer, it)
    }
