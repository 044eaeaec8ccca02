/*
 * Holds a full recipe that Gson decodes from JSON, mapping snake_case keys onto camelCase
 * properties through SerializedName. It repeats the summary fields of RecipeShortApiModel and adds
 * the serving form, count and weight, the update timestamp, the cooking steps and the ingredients,
 * each decoded into a nested class.
 */
package tech.torravel.fastingapp.data.network.model.recipes

import com.google.gson.annotations.SerializedName

/**
 * The id property has no SerializedName, so Gson matches the JSON key by the field name; JvmField
 * makes it a plain public field for Java callers.
 */
data class RecipeDetailsApiModel(
    @JvmField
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
    @SerializedName("form")
    val form: String,
    @SerializedName("serving_count")
    val servingCount: Double,
    @SerializedName("serving_weight")
    val servingWeight: Float,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("steps")
    val steps: List<Steps>,
    @SerializedName("ingredients")
    val ingredients: List<Ingredients>,
) {
    /**
     * One cooking instruction with the position number sent in the payload.
     */
    data class Steps(
        @SerializedName("position")
        val position: Int,
        @SerializedName("text")
        val text: String,
    )

    /**
     * One ingredient; quantity is a Double so that fractional amounts decode, and alternatives are
     * plain strings.
     */
    data class Ingredients(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("measure")
        val measure: String,
        @SerializedName("measure_name")
        val measureName: String,
        @SerializedName("quantity")
        val quantity: Double,
        @SerializedName("is_optional")
        val isOptional: Boolean,
        @SerializedName("alternatives")
        val alternatives: List<String>,
    )
}
