package app.dashboard2

import app.jalvavio.FetchMealResult

/**
 * ActionEvent combining a daily calorie deficit as a Double with a FetchMealResult.
 */
data class OnNewDataReceived(
    val calorieDeficitDaily: Double,
    val data: FetchMealResult,
) : ActionEvent()
