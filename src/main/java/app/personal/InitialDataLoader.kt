/*
 * Loads the user into the view model's user and settings states, stores a hydration goal, then has
 * the view model update its state.
 */
package app.personal

import app.user2.GetUserInteractor
import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel

class InitialDataLoader(
    private val repository: GetUserInteractor,
    private val model: PersonalViewModel,
) {
    suspend fun load() {
        val user = repository.getUser()
        // A null user skips both emits; the goal and state update still run.
        if (user != null) {
            model.userState.emit(user)
            model.userSettingsState.emit(user)
        }
        
        var goal = model.hydrationGoalCalculator.calculateHydrationGoal(null)
        // Default goal when none could be calculated
        if (goal == null) {
            goal = 2000f
        }
        model.hydrationGoal = goal
        
        PersonalViewModel.updateState(model)
    }
}
