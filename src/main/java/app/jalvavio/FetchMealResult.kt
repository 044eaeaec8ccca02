/*
 * Pairs a day's meal records with the status of fetching them.
 */
package app.jalvavio

import app.meal3.MealRecord
import app.ui.components.FetchMealStatus

data class FetchMealResult(val mealRecordList: List<MealRecord>, val status: FetchMealStatus)
