package coach

import fasting.FastingState

/**
 * Stand-in (named in the README): the in-app coach's manager. The tree holds only the holders that
 * wrap it (app.coach CoachManagerBox, CoachManagerHolder, CoachManagerRef) and the timer update
 * QuasaBexViewModel sends through CoachManagerBox, not its body, so it keeps the latest timer state
 * and shows no prompt.
 */
class InAppCoachManager {
    var timerState: Pair<FastingState, Long>? = null

    fun updateTimerState(state: FastingState, remainingMillis: Long) {
        timerState = state to remainingMillis
    }
}
