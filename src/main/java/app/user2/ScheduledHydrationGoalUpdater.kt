/*
 * Saves a weight reading with its time converted to UTC, then runs the hydration goal refresh.
 */
package app.user2

import app.pedometer.util.toUtc
import app.recipe.UserRepository
import java.time.LocalDateTime

class ScheduledHydrationGoalUpdater(
    val refreshUserDailyHydrationGoalInteractor: RefreshDailyHydrationGoalInteractor,
    val repository: UserRepository,
) {
    suspend fun updateHydrationGoal(time: LocalDateTime, weight: Float) {
        repository.saveWeight(time.toUtc(), weight)
        // Runs only after the save finishes. The refresh may still return early, leaving the
        // weight saved and the goal unchanged.
        refreshUserDailyHydrationGoalInteractor.refreshHydrationGoal()
    }
}
