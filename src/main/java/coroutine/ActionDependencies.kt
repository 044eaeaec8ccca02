package coroutine

import app.user2.GetUserInteractor
import fastingplans.GetAllFastingPlansFlowInteractor
import app.prefs2.CaloriesPreferences

/**
 * Groups the interactors and prefs that the suspend actions read.
 */
class ActionDependencies(
    val getAllFastingPlansFlowInteractor: GetAllFastingPlansFlowInteractor,
    val getUserInteractor: GetUserInteractor,
    val prefsManager: CaloriesPreferences,
)
