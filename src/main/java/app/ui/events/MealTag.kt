/*
 * Pairs a string key with a text resource and an optional drawable resource id.
 */
package app.ui.events

import androidx.annotation.DrawableRes
import app.core2.ResourceText

data class MealTag(
    val key: String,
    val textRes: ResourceText,
    @DrawableRes val drawableRes: Int?
)
