/*
 * Bundles a fasting-plan interactor, a user interactor and a preferences manager into one
 * constructor value.
 */
package coroutine

import account.GetUserInteractor
import fastingplans.GetAllFastingPlansFlowInteractor
import prefs.PrefsManager

class ActionDependencies(
    val getAllFastingPlansFlowInteractor: GetAllFastingPlansFlowInteractor,
    val getUserInteractor: GetUserInteractor,
    val prefsManager: PrefsManager,
)
