/*
 * Maps one meal of a daily plan: a short recipe, the meal type string read from
 * daily_plan_meal_type and a float calorie coefficient.
 */
package tech.torravel.fastingapp.data.network.model.meal_plan

import com.google.gson.annotations.SerializedName
import tech.torravel.fastingapp.data.network.model.recipes.RecipeShortApiModel

data class MealsApiModel(
    @SerializedName("recipe")
    val recipe: RecipeShortApiModel,
    @SerializedName("daily_plan_meal_type")
    val type: String,
    @SerializedName("calories_coefficient")
    val caloriesCoefficient: Float
)
