/*
 * Loads meals between two date-times and groups them by calendar day. Each date from toDateRange
 * first gets an empty list, so days without meals still appear in the result. The API results are
 * then mapped to MealRecord with MealApiModelMapper and appended to their day's list.
 */
package app.flow4

import api.ApiRepository
import api.ApiServiceWrapper
import app.meal3.MealRecord
import app.pedometer.util.DateTimeUtils
import app.ui4.toDateRange
import java.time.LocalDate
import java.time.LocalDateTime

class EventsByDateLoader(private val repository: ApiRepository) {
    suspend fun loadEventsByDate(
        start: LocalDateTime,
        end: LocalDateTime
    ): Map<LocalDate, List<MealRecord>> {
        val startDate = start.toLocalDate()
        val endDate = end.toLocalDate()
        val rangeDates = startDate.toDateRange(endDate).toList()
        // Seeding every date lets getValue below find each in-range day; a meal dated outside the
        // seeded days would make getValue throw NoSuchElementException.
        val eventsMap: MutableMap<LocalDate, List<MealRecord>> = rangeDates.associateWith {
            emptyList<MealRecord>()
        }.toMutableMap()
        // The API takes the bounds as formatted date-time strings
        val apiRepository = repository as ApiServiceWrapper
        val formatter = DateTimeUtils.apiFormatter
        // Both bounds go through the same zoned conversion and formatter, so from and to share one
        // format.
        val from = formatter.format(DateTimeUtils.toZonedDateTime(start))
        val to = formatter.format(DateTimeUtils.toZonedDateTime(end))
        val eventsData = apiRepository.api.getMeals(from, to)
        eventsData.asSequence().map(MealApiModelMapper).forEach { mealModel ->
            val date = mealModel.dateTime.toLocalDate()
            // The stored lists are read-only, so each meal copies its day's list, adds itself and
            // puts the new list back.
            val eventsList = eventsMap.getValue(date).toMutableList()
            eventsList.add(mealModel)
            eventsMap[date] = eventsList
        }
        return eventsMap
    }
}
