/*
 * Collects the flow, passing each value with the reducer to handleSecondaryEffect. It suspends
 * until the flow ends, and with ignoreConsecutiveDuplicates, equal back-to-back values are handled
 * once.
 */
package app.mealplan4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.meal_plan.host.MealPlanNavHostViewModel
import app.state4.ReducerBase

internal suspend fun <T> Flow<T>.MealPlanNavHostSecondaryEffect(
    ignoreConsecutiveDuplicates: Boolean,
    reducer: ReducerBase,
    viewModel: MealPlanNavHostViewModel,
) = (if (ignoreConsecutiveDuplicates) distinctUntilChanged() else this)
    .collect {
        viewModel.handleSecondaryEffect(reducer, it)
    }
