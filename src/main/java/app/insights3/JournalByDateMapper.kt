/*
 * Maps every day in the given weeks to a flow of that day's journal data, keyed by the day's
 * timestamp in epoch millis.
 */
package app.insights3

import app.user2.GetUserWithPaidStatusInteractor
import app.journal.JournalWeek
import java.time.Instant
import java.util.TimeZone

class JournalByDateMapper(
    val getUserInteractor: GetUserWithPaidStatusInteractor,
    val getJournalItemsByDateInteractor: JournalItemsByDateLoader
) {
    suspend fun collectJournalItemsByDate(weekDayUiModels: List<JournalWeek>): Map<Long, kotlinx.coroutines.flow.Flow<app.journal.JournalDayData>> {
        // The user is fetched once, before any day is mapped, and shared by every day's loader.
        val user = getUserInteractor.getUserWithPaidStatus()
        // Days are converted to a LocalDate in the device's default time zone. If two days share a
        // timestamp, associateBy keeps the later one.
        return weekDayUiModels
            .flatMap { it.daysOfWeek.values }
            .associateBy(
                keySelector = { it.dayTimestamp },
                valueTransform = {
                    val date = Instant.ofEpochMilli(it.dayTimestamp)
                        .atZone(TimeZone.getDefault().toZoneId())
                        .toLocalDate()
                    getJournalItemsByDateInteractor.loadJournalItems(
                        date = date,
                        user = user,
                    )
                },
            )
    }
}
