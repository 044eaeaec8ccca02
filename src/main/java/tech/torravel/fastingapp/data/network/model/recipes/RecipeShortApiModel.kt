/*
 * Holds the compact recipe form that Gson decodes from JSON, using the same keys as the summary
 * fields of RecipeDetailsApiModel but without steps, ingredients or serving detail.
 */
package tech.torravel.fastingapp.data.network.model.recipes

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields reflectively, so a key missing from the payload can leave a non-null
 * property null.
 */
data class RecipeShortApiModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("service_name")
    val serviceName: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("cooking_level")
    val cookingLevel: String,
    @SerializedName("cooking_time")
    val cookingTime: Int,
    @SerializedName("is_saved")
    val isSaved: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("serving_name")
    val servingName: String,
    @SerializedName("default_serving_size")
    val defaultServingSize: Int,
    @SerializedName("nutrients")
    val nutrients: NutrientsApiModel,
    @SerializedName("meal_types")
    val mealTypes: List<String>,
)
