package domain

import app.core2.DateRange
import app.meal3.DailySteps
import app.recipe.UserRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The steps of each day from [getSteps]'s first to last date that has a daily_steps row.
 */
class GetStepsByDateRangeFlowInteractor(private val repository: UserRepository) {
    // One row flow per day, as the dashboard's steps card reads a day; again after every change to daily_steps.
    fun getSteps(fromDate: LocalDate, toDate: LocalDate): Flow<List<DailySteps>> {
        val dao = repository.database.dailyStepsDao()
        return combine(DateRange(fromDate, toDate).map { dao.observeDailySteps(it) }) { rows ->
            rows.filterNotNull().map { DailySteps(it.date, it.steps, it.calories, it.distance, it.time) }
        }
    }
}
