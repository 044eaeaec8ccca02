package app.ui.events

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A meal answer: its API key, title and icon. No constant is named in the code.
 */
enum class FoodCategory(val key: String, @StringRes val stringId: Int, @DrawableRes val drawableRes: Int) {
    ;

    companion object {
        fun fromApiKey(apiKey: String): FoodCategory = MealAnswerTypeResolver.fromApiKey(apiKey)
    }
}
