/*
 * Pairs one food category answer with whether it is selected.
 */
package app.ui.events

data class MealAnswerItem(
    val answerType: FoodCategory,
    val selected: Boolean,
)
