/*
 * Holds a recipe's nutrient amounts as Gson parses them; every field is a Double, so JSON numbers
 * with or without decimals both fit.
 */
package tech.torravel.fastingapp.data.network.model.recipes

import com.google.gson.annotations.SerializedName

data class NutrientsApiModel(
    @SerializedName("calories")
    val calories: Double,
    @SerializedName("fat")
    val fat: Double,
    @SerializedName("saturated_fat")
    val saturatedFat: Double,
    @SerializedName("carbs")
    val carbs: Double,
    @SerializedName("sugar")
    val sugar: Double,
    @SerializedName("fibre")
    val fibre: Double,
    @SerializedName("protein")
    val protein: Double,
    @SerializedName("salt")
    val salt: Double
)
