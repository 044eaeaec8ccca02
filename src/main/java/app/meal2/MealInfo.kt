package app.meal2

import android.os.Parcelable
import app.ui.events.FoodCategory
import kotlinx.parcelize.Parcelize

/**
 * The meal a meal screen edits; it travels in the "arg_meal_info" argument.
 */
@Parcelize
data class MealInfo(
    val mealId: Int?,
    val dateTimeStamp: Long,
    val calories: Int,
    val description: String,
    val photoUrl: String,
    val mealType: FoodCategory,
    val mealAnswers: List<FoodCategory>
) : Parcelable
