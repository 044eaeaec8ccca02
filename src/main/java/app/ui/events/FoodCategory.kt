package app.ui.events

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fasteasy.dailyburn.fastingtracker.R

/**
 * A meal answer: its API key, title and icon. No constant is named in the code.
 */
enum class FoodCategory(val key: String, @StringRes val stringId: Int, @DrawableRes val drawableRes: Int) {
    // The plain meal type, under app.meal.MealType.DEFAULT's key (the tree names no constant of its own).
    MEAL("meal", R.string.meal_type_meal, R.drawable.ic_auto_vector_meal)
    ;

    companion object {
        fun fromApiKey(apiKey: String): FoodCategory = MealAnswerTypeResolver.fromApiKey(apiKey)
    }
}
