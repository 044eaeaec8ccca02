/*
 * Gson shape of one logged meal; created_at is held unparsed as a String in dateTimeStamp.
 */
package tech.torravel.fastingapp.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Properties defaulting to null may be omitted when building one in Kotlin; feeling has no default
 * and must be passed, even as null.
 */
data class MealApiModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("created_at")
    val dateTimeStamp: String,
    @SerializedName("calories")
    val calories: Int,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("photo_url")
    val photoUrl: String? = null,
    @SerializedName("meal_type")
    val mealType: String,
    @SerializedName("reason")
    val reason: List<String>? = null,
    @SerializedName("prepared_type")
    val preparedType: List<String>? = null,
    @SerializedName("location")
    val location: List<String>? = null,
    @SerializedName("eating_companionship")
    val eatingCompanionship: List<String>? = null,
    @SerializedName("feeling")
    val feeling: String?,
)
