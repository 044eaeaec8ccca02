/*
 * Holds the meal entry screen's state: question list, date and time, food and calorie labels,
 * calorie error label, and the loading and save-button flags. Equality and hashing round the date
 * and time down to the minute and leave out the save-button flag.
 */
package app.ui.events

import app.core2.LabelProvider
import app.core2.LiteralText
import app.state4.UiState
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.Temporal

data class MealState(
    val questionsList: List<Any>,
    val dateTime: LocalDateTime,
    val foodDetails: LabelProvider,
    val calories: LabelProvider,
    val caloriesErrorText: LabelProvider,
    val loading: Boolean,
    val showSaveButton: Boolean
) : UiState {
    /**
     * Returns null when calories is not literal text or its text is empty; otherwise toInt parses
     * it and throws NumberFormatException on non-numeric text such as "12a".
     */
    fun parseCalorie(): Int? {
        return (calories as? LiteralText)?.value?.ifEmpty { null }?.toInt()
    }

    // dateTime is compared at minute precision; showSaveButton does not take part in equality.
    override fun equals(other: Any?) = other is MealState
            && other.questionsList == questionsList
            && other.dateTime.getMinutesOnly() == dateTime.getMinutesOnly()
            && other.foodDetails == foodDetails
            && other.calories == calories
            && other.caloriesErrorText == caloriesErrorText
            && other.loading == loading

    /**
     * Hashes the same fields equals compares, with the minute-truncated time, so equal states hash
     * alike: 10:15:42 and 10:15:03 both hash as 10:15.
     */
    override fun hashCode(): Int {
        var result = questionsList.hashCode()
        result = 31 * result + dateTime.getMinutesOnly().hashCode()
        result = 31 * result + foodDetails.hashCode()
        result = 31 * result + calories.hashCode()
        result = 31 * result + caloriesErrorText.hashCode()
        result = 31 * result + loading.hashCode()
        return result
    }
}

// Drops seconds and nanoseconds from a time value.
private inline fun <reified T : Temporal> T.getMinutesOnly(): T = when (this) {
    is LocalTime -> withSecond(0).withNano(0) as T
    is LocalDateTime -> withSecond(0).withNano(0) as T
    else -> throw UnsupportedOperationException("Type not supported")
}
