/*
 * Network model of one day's meal plan: a day number and its typed, titled meals.
 */
package tech.torravel.fastingapp.data.network.model

import tg.JsonKey

data class DailyMealPlanApiModel(
    @field:JsonKey("day")
    val day: Int,
    @field:JsonKey("plan")
    val plan: List<Meal>,
) {
    /**
     * Type stays a raw string; nothing here checks its values.
     */
    data class Meal(
        @field:JsonKey("type")
        val type: String,
        @field:JsonKey("title")
        val title: String,
    )
}
