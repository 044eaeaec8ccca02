/*
 * Recalculates the recommended daily hydration goal and saves it, but only when recommendations
 * are enabled and the rounded result differs from the stored goal.
 */
package app.user2

import app.enummap.UserMapper
import app.hydration2.HydrationPrefsProvider
import app.prefs.HydrationPreferences
import app.recipe.UserRepository
import app.ui.components.roundToNearestFifty

class RefreshDailyHydrationGoalInteractor(
    val calculateRecommendedDailyHydrationGoalInteractor: HydrationGoalCalculator,
    val propertyUseRecommendationInteractor: HydrationPrefsProvider,
    val repository: UserRepository,
    val mapper: UserMapper,
) {
    suspend fun refreshHydrationGoal() {
        val manager = propertyUseRecommendationInteractor.prefsManager
        if (!manager.useRecommendation) return
        // A missing current user, a failed mapping or an absent computed goal each end the refresh
        // with nothing written.
        val user = mapper.map(repository.getCurrentUser() ?: return) ?: return
        val goalMl = calculateRecommendedDailyHydrationGoalInteractor.calculateHydrationGoal(user) ?: return
        // A missing stored goal always counts as changed
        if (user.hydrationGoalMl?.let { roundToNearestFifty(it.toFloat()) } == roundToNearestFifty(goalMl)) {
            return
        }
        // The unrounded calculated value is what gets stored.
        repository.updateHydrationGoal(goalMl)
    }
}
