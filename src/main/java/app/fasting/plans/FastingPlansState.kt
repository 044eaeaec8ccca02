/*
 * UI state holding the fasting plans list, with a shared EMPTY instance for the no-plans case.
 */
package app.fasting.plans

import app.meal3.Plan
import app.state4.UiState

data class FastingPlansState(val plans: List<Plan>) : UiState {

    companion object {
        val EMPTY = FastingPlansState(plans = emptyList())
    }
}
