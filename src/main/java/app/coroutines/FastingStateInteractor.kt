/*
 * Combines the selected fasting plan with the stored start time into a FastingState, returning
 * null when no plan is selected.
 */
package app.coroutines

import app.common.SharedHelpers
import app.prefs3.FastingStartTimeStore
import fasting.FastingState
import java.time.LocalDateTime

class FastingStateInteractor(
    val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    val buildFastingStateInteractor: SharedHelpers,
    val prefs: FastingStartTimeStore,
) {

    // Current fasting state, or null if no plan is selected
    suspend fun getCurrentFastingState(): FastingState? {
        val plan = getSelectedFastingPlanInteractor.getSelectedPlan() ?: return null
        // A missing key yields the empty default, which means no start time. A non-empty value
        // must be ISO local date-time text, or LocalDateTime.parse throws.
        val startTime = prefs.prefs.getString("pref_start_time", "")
        return SharedHelpers.createFastingState(
            plan,
            if (!startTime.isNullOrEmpty()) LocalDateTime.parse(startTime) else null,
        )
    }
}
