/*
 * UiState with a calorie label and raw integer count, a total label, float progress and an
 * over-tracked flag.
 */
package app.dashboard2

import app.core2.LabelProvider
import app.state4.UiState

data class MealTrackerState(
    val calories: LabelProvider,
    val caloriesValue: Int,
    val total: LabelProvider,
    val progressF: Float,
    val overTracked: Boolean,
) : UiState
