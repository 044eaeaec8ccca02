/*
 * Writes a daily-steps row for the given date, then observes that date's row as domain objects.
 */
package app.user2

import app.enummap.DailyStepsMapper
import app.meal3.DailySteps
import app.recipe.UserRepository

import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity

class GetDailyStepsInteractor2 @Inject constructor(
    private val userRepository: UserRepository,
    private val mapper: DailyStepsMapper
) {
    suspend fun getDailySteps(date: LocalDate): Flow<DailySteps?> {
        val entity: DailyStepsEntity = DailyStepsEntityMapper.toEntity(date)
        // The insert finishes before observation starts, so the flow begins after a row for the
        // date was written; a null emission maps to null without calling the mapper.
        userRepository.database.dailyStepsDao().insert(entity)
        return userRepository.database.dailyStepsDao().observeDailySteps(date)
            .map { stepsEntity -> stepsEntity?.let { mapper.map(it) } }
    }
}
