package app.coach

import coach.InAppCoachManager
import fasting.FastingState

/**
 * Holds one InAppCoachManager, fixed at construction and never reassigned.
 */
class CoachManagerBox(inAppCoachManager: InAppCoachManager) {

    val coachManager = inAppCoachManager

    /**
     * Passes the fasting state and the millis QuasaBexViewModel computed for it to the coach.
     */
    suspend operator fun invoke(state: FastingState, remainingMillis: Long) {
        coachManager.updateTimerState(state, remainingMillis)
    }
}
