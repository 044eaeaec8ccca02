/*
 * Records today's row in the daily steps table. It first tries an update in a Room transaction and
 * inserts a fresh row when that update touched no rows.
 */
package app.user2

import app.recipe.UserRepository
import app.database.impl.UpdateHydrationGoalCallable
import androidx.room.CoroutinesRoom
import app.pedometer.util.today
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity

class DailyStepsEnsurer(private val userRepository: UserRepository) {
    suspend fun ensureDailySteps(user: UserWithId): Boolean {
        val today = app.pedometer.util.today()
        val currentUserId = user.userId
        val userWeight = user.user.height
        // 168.0 is used when the value is missing
        val hydrationGoalQuantity = (((userWeight ?: 168.0) / 100 / 4) + 0.37) * currentUserId
        val userIdHydrationDao = userRepository.database.dailyStepsDao()
        // Passing true runs the callable inside a transaction. The result is the number of rows
        // the update changed.
        val afftectedRows = CoroutinesRoom.execute(userIdHydrationDao.database, true,
            UpdateHydrationGoalCallable(
                userIdHydrationDao,
                currentUserId,
                hydrationGoalQuantity,
                today
            )
        )

        // No row for today was updated, so a new one is inserted
        if (afftectedRows == 0) {
            val row = DailyStepsEntity(
                date = today,
                steps = currentUserId,
                distance = hydrationGoalQuantity
            )
            userRepository.database.dailyStepsDao().insert(row)
            // The return value is true when an existing row was updated and false when one had to
            // be inserted.
            return false
        }
        return true
    }

}
