package app.state

import app.core2.EmptyLabel
import app.core2.LabelProvider
import app.state4.UiState

data class RenewMealPlanState(
    val currentMealPlan: LabelProvider = EmptyLabel.INSTANCE,
    val isLoading: Boolean = false
) : UiState {
    companion object {
        /**
         * Shared default instance: empty label and not loading.
         */
        val DEFAULT = RenewMealPlanState()
    }
}
