/*
 * Gson fills this with one day of a meal plan: its day number, the parent plan's id and that day's
 * meals.
 */
package tech.torravel.fastingapp.data.network.model.meal_plan

import com.google.gson.annotations.SerializedName

data class DailyMealPlanApiModel(
    @SerializedName("daily_plan_id")
    val dailyPlanId: Int,
    @SerializedName("day")
    val day: Int,
    @SerializedName("meal_plan_id")
    val mealPlanId: Int,
    @SerializedName("meals")
    val meals: List<MealsApiModel>
)
