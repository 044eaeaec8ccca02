/*
 * Computes a recommended daily water goal. It gathers the user's weight, activity, age, height,
 * sex and the stored pregnancy flag into one input and passes that to the water goal calculator.
 */
package app.user2

import app.fasting.model.ActivityLevel
import app.hydration2.WaterGoalCalculator
import app.hydration2.WaterGoalInput
import app.meal3.User
import app.prefs.ext.getValue

class HydrationGoalCalculator(
    private val calculateRecommendedDailyHydrationGoalInteractor: WaterGoalCalculator,
    private val getPregnantInteractor: PrefsManagerHolder,
    private val getUserInteractor: GetUserWithPaidStatusInteractor
) {

    suspend fun calculateHydrationGoal(newlyCreatedUser: User?): Float? {
        // The pregnancy flag is read before the user is resolved, so it is read even when the
        // method later returns null.
        val current = getPregnantInteractor.prefsManager.pregnant.getValue()
        // A user passed in takes precedence. Otherwise the user is fetched, and the method returns
        // null when neither is available.
        val user = newlyCreatedUser ?: getUserInteractor.getUserWithPaidStatus() ?: return null
        with(user) {
            calculateRecommendedDailyHydrationGoalInteractor
                .calculateDailyGoal(
                    WaterGoalInput(
                        weight = roundedWeight,
                        activityLevel = (activityLevel ?: ActivityLevel.MODERATELY_ACTIVE).hydrationValue,
                        age = age,
                        heightCm = heightOrDefault.toInt(),
                        isFemale = isFemale(),
                        isPregnancy = current
                    )
                )
                .let { return it }
        }
    }
}
