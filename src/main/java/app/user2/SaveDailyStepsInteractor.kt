package app.user2

import app.recipe.UserRepository
import java.time.LocalDate
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity

/**
 * Stores a step count for one date (the debug menu's steps section), replacing that date's row.
 */
class SaveDailyStepsInteractor(private val userRepository: UserRepository) {
    suspend fun saveDailySteps(steps: Int, date: LocalDate) {
        userRepository.database.dailyStepsDao().insert(DailyStepsEntity(date = date, steps = steps))
    }
}
