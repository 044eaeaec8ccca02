/*
 * Gson fills one liquid entry, mapping JSON keys that differ from the property names, such as
 * "type" into liquidTypeCategoryId and "family" into liquidCategoryId.
 */
package tech.torravel.fitapps_hydration.data.assets.model

import com.google.gson.annotations.SerializedName

data class LiquidTypeFromJson(
    @SerializedName("type")
    val liquidTypeCategoryId: String,
    @SerializedName("family")
    val liquidCategoryId: String,
    @SerializedName("hydration")
    val hydration: Float,
    @SerializedName("calories_in_100_ml")
    val caloriesIn100Ml: Int,
    @SerializedName("fasting_appropriate")
    val fastingAppropriate: Boolean,
    @SerializedName("portions")
    val portions: List<PortionFromJson>,
    var familyId: Int,
    var isSelected: Boolean
)
