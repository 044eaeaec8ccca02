package app.mealplan2

import app.flow.transform.Flow2
import app.meal.MealPlanConfig
import app.prefs2.CaloriesPreferences
import app.util2.UiHelpers.Companion.awaitResult
import app.util2.UiHelpers.Companion.runTransaction
import flags.FlagWriter
import java.time.LocalDate

class PrefsMealPlanStore(
    val prefsManager: CaloriesPreferences,
) : FlagWriter<MealPlanConfig?> {
    override suspend fun read(): MealPlanConfig? {
        // Returns the stored config only when all six fields are set. A partially filled config
        // counts as absent and yields null.
        return prefsManager.mealPlanConfig.awaitResult()?.takeIf {
            it.id != null &&
                it.dietId != null &&
                it.appliedAt != null &&
                it.title != null &&
                it.mealCount != null &&
                it.serviceName != null
        }
    }

    fun getProfileFlow(): Flow2 {
        return Flow2(prefsManager.mealPlanConfig.asFlow(), 24)
    }

    override suspend fun write(profile: MealPlanConfig?) {
        prefsManager.mealPlanConfig.runTransaction(profile)
    }

    /** The renewal's continue: the applied plan starts again from today. */
    suspend fun renewMealPlan() = write(read()?.copy(appliedAt = LocalDate.now()))

    /** The renewal's cancel: the plan is dropped, so that the tab lists the plans to choose from. */
    suspend fun cancelRenewal() = write(null)
}
