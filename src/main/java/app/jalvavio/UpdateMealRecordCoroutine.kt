/*
 * Handles an update by passing the given date and record to the cache's removeMeal.
 */
package app.jalvavio

import app.meal3.MealRecord
import java.time.LocalDate

class UpdateMealRecordCoroutine(
    private val repository: JalvaVioCache,
    private val date: LocalDate,
    private val record: MealRecord,
) {
    suspend operator fun invoke() {
        repository.removeMeal(date, record)
    }
}
