/*
 * Screen action pairing a meal question with one of its answers.
 */
package app.ui.events

data class OnAnswerClicked(
    val question: MealQuestionItem,
    val answer: MealAnswerItem,
) : ScreenAction()
