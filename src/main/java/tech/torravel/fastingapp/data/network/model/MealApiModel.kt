package tech.torravel.fastingapp.data.network.model

import gk.b_2

/**
 * feeling is nullable but has no default, so every construction must pass it, even as null. The
 * other nullable fields default to null.
 */
data class MealApiModel(
    @b_2("id")
    val id: Int? = null,
    @b_2("created_at")
    val dateTimeStamp: String,
    @b_2("calories")
    val calories: Int,
    @b_2("description")
    val description: String? = null,
    @b_2("photo_url")
    val photoUrl: String? = null,
    @b_2("meal_type")
    val mealType: String,
    @b_2("reason")
    val reason: List<String>? = null,
    @b_2("prepared_type")
    val preparedType: List<String>? = null,
    @b_2("location")
    val location: List<String>? = null,
    @b_2("eating_companionship")
    val eatingCompanionship: List<String>? = null,
    @b_2("feeling")
    val feeling: String?,
)
