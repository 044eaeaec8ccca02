/*
 * Exposes the stored daily step goal as a flow that skips consecutive repeated values.
 */
package app.user2

import app.recipe.UserRepository
import kotlinx.coroutines.flow.distinctUntilChanged

class DailyStepGoalSource(
    val userRepository: UserRepository
) {
    fun getDailyStepGoal() =
        userRepository.database.userDao().observeDailyStepGoal().distinctUntilChanged()
}
