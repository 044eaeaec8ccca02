/*
 * Estimates calories burned in a walking session and stores them in today's daily-steps row.
 * Height gives a per-step distance, duration turns it into a speed, the speed picks an activity
 * factor, and factor × weight × minutes minus a resting rate from weight, height and age gives the
 * calories, floored at zero. Today's row is updated first, and a row is inserted only if none
 * changed.
 */
package app.user2

import app.database.impl.UpdateWeightCallable
import app.recipe.UserRepository
import app.pedometer.util.today
import androidx.room.CoroutinesRoom
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity

/** Updates or inserts today's step and burned calorie summary. */
class DailyStepsSaver( private val userRepository: UserRepository) {

    suspend operator fun invoke(params: StepsDurationParams): Boolean {
        val user = params.user
        val today = app.pedometer.util.today()

        val time = params.durationSec

        // A missing height counts as 168 cm; with 168 each step adds 1.68 / 4 + 0.37 = 0.79, so
        // 1000 steps give 790.
        val heightInMt = (user.height ?: 168.0) / 100
        val walkedKm = (heightInMt / 4 + 0.37) * params.stepCount

        var speedKmH = 0.0

        // A zero duration leaves speed at 0, which selects the lowest factor, 2.0, and the calorie
        // result is then 0.
        if (params.durationSec > 0) {
            val unTrimSpeedMeterSec = walkedKm / params.durationSec
            speedKmH = unTrimSpeedMeterSec * 3.6
        }

        // calculating Rate metabolism
        val bmr = (10 * user.weightOrDefault + 6.25f * (user.height
            ?: 168.0) - user.age * 5 - 161) / 24 / 3600

        // calculating agl for Walking or Running
        val miles = speedKmH / 1.609344
        // Example: 790 over 600 s gives 4.74, or 2.945 after dividing by 1.609344, which lies in
        // 2.5–3.0 and picks 3.5; a negative speed matches no range and gives 0.
        val agl = when {
            miles < 5.0 && miles >= 0.0 && miles < 1.8F -> 2.0F
            miles < 5.0 && miles >= 1.8 && miles < 2.0 -> 2.8F
            miles < 5.0 && miles >= 2.0 && miles < 2.17F -> 2.9F
            miles < 5.0 && miles >= 2.17 && miles < 2.5 -> 3.0F
            miles < 5.0 && miles >= 2.5 && miles < 3.0 -> 3.5F
            miles < 5.0 && miles >= 3.0 && miles < 3.1F -> 4.0F
            miles < 5.0 && miles >= 3.1 && miles < 3.5 -> 4.3F
            miles < 5.0 && miles >= 3.5 && miles < 3.72F -> 4.8F
            miles < 5.0 && miles >= 3.72 && miles < 4.0 -> 5.0F
            miles < 5.0 && miles >= 4.0 && miles < 4.22F -> 6.0F
            miles < 5.0 && miles >= 4.22 && miles < 4.5 -> 7.0F
            miles < 5.0 && miles >= 4.5 && miles < 5.0 -> 8.3F
            miles < 5.0 && miles >= 5.0 -> 8.5F
            miles >= 5.0 && miles >= 0.0 && miles < 4.0 -> 6.0F
            miles >= 5.0 && miles >= 4.0 && miles < 5.0 -> 8.3F
            miles >= 5.0 && miles >= 5.0 && miles < 5.2F -> 9.0F
            miles >= 5.0 && miles >= 5.2 && miles < 6.0 -> 9.8F
            miles >= 5.0 && miles >= 6.0 && miles < 6.7F -> 10.5F
            miles >= 5.0 && miles >= 6.7 && miles < 7.5 -> 11.5F
            miles >= 5.0 && miles >= 7.5 && miles < 8.0 -> 11.8F
            miles >= 5.0 && miles >= 8.0 && miles < 8.6F -> 12.3F
            miles >= 5.0 && miles >= 8.6 && miles < 9.0 -> 12.8F
            miles >= 5.0 && miles >= 9.0 && miles < 10.0 -> 14.5F
            miles >= 5.0 && miles >= 10.0 && miles < 11.0 -> 16.0F
            miles >= 5.0 && miles >= 11.0 && miles < 12.0 -> 19.0F
            miles >= 5.0 && miles >= 12.0 && miles < 13.0 -> 19.8F
            miles >= 5.0 && miles >= 13.0 && miles < 14.0 -> 23F
            miles >= 5.0 && miles >= 14.0 -> 25F
            else -> {
                0.0F
            }
        }
        // Continuing with 70 kg, 168 cm, age 30 and 600 s: 3.5 × 0.0175 × 70 × 10 = 42.875, minus
        // 1439 / 86400 × 600 ≈ 9.99, gives about 32.88.
        val kCal = agl * 0.0175f * user.weightOrDefault * (time / 60.0f) - bmr * time

        val currentKcal = if (kCal > 0) kCal else 0.0
        val dailyStepsDao = userRepository.database.dailyStepsDao()
        // With true, Room runs the callable in a transaction, and its Int result is read as the
        // number of rows changed.
        val impact: Int = CoroutinesRoom.execute(dailyStepsDao.database, true,
            UpdateWeightCallable(dailyStepsDao, currentKcal, time, today)
        ) as Int
        // True means today's row existed and was updated; false means a fresh row was inserted.
        if (impact != 0) {
            return true
        } else {
            val user = DailyStepsEntity(date = today).copy(
                calories = currentKcal,
                time = time
            )
            userRepository.database.dailyStepsDao().insert(user)
            return false
        }
    }
}
