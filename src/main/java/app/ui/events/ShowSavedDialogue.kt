/*
 * Event data for the saved dialog: edit mode, optional meal category, time and fasting approval.
 */
package app.ui.events

import java.time.LocalDateTime

data class ShowSavedDialogue(
    val editMode: Boolean,
    val mealAnswer: FoodCategory?,
    val localDateTime: LocalDateTime,
    val breakFastingApproved: Boolean,
) : BaseEvent()
