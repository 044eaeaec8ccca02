/*
 * Holds a history repository and a DailyHistoryConverter exposed as dateConverter.
 */
package app.hydration2

import app.hydration.portion.DailyHistoryConverter
import hydration.repository.HistoryRepository

class DailyHistoryLocalSource(
    private val repository: HistoryRepository
) {
    val dateConverter = DailyHistoryConverter()
}
