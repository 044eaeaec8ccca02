/*
 * Day entry for a meal with calories, an optional photo, a category, a comment and tags;
 * previewTags limits the tags by whether a comment is present.
 */
package app.fasting.events

import app.ui.events.FoodCategory
import app.ui.events.MealTag

data class Meal(
    val id: Int,
    override val timestamp: Long,
    val calories: Int,
    val photoUrl: String?,
    val mealType: FoodCategory,
    val comment: String,
    val tags: List<MealTag>,
    val mealAnswers: List<FoodCategory>,
    val imageResId: Int
) : DayEntry(id, timestamp) {

    fun previewTags(): List<MealTag> {
        // Example: an empty comment with 6 tags gives 4, a non-empty comment gives 2; take returns
        // fewer when the list is shorter, so 1 tag gives 1.
        val amount = if (comment.isEmpty()) 4 else 2
        return tags.take(amount)
    }
}
