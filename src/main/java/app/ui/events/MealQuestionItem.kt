/*
 * Holds one meal question, its answer items, and whether only one may be chosen.
 */
package app.ui.events

import androidx.annotation.StringRes

data class MealQuestionItem(
    @StringRes val stringId: Int,
    val type: ChipStyle,
    val answersList: List<MealAnswerItem>,
    val singleChoice: Boolean,
    val key: String,
    val analyticsKey: String,
)
