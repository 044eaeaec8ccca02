/*
 * Describes one meal plan as Gson reads it from JSON, covering its name, look, percentage split,
 * calorie bounds and the fasting plans it lists.
 */
package tech.torravel.fastingapp.data.network.model.meal_plan

import com.google.gson.annotations.SerializedName

data class MealPlanApiModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("meal_plan_diet_id")
    val dietId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("service_name")
    val serviceName: String = "balanced_diet",
    @SerializedName("color")
    val color: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("protein_percent")
    val proteinPercent: Int,
    @SerializedName("carbs_percent")
    val carbsPercent: Int,
    @SerializedName("fat_percent")
    val fatPercent: Int,
    @SerializedName("calories_lower")
    val caloriesLower: Int,
    @SerializedName("calories_upper")
    val caloriesUpper: Int,
    @SerializedName("fasting_plans")
    val fastingPlans: List<String>
)
