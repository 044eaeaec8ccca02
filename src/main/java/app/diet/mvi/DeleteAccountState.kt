/*
 * Screen state for the delete-account UI: button state, two labels and an incorrect-email flag,
 * with a blank default.
 */
package app.diet.mvi

import app.core2.EmptyLabel
import app.core2.LabelProvider
import app.state4.UiState

data class DeleteAccountState(
    val buttonState: State,
    val email: LabelProvider,
    val subscriptionMessage: LabelProvider,
    val isIncorrectEmail: Boolean
) : UiState {
    companion object {
        val DEFAULT = DeleteAccountState(
            IdleState.INSTANCE, EmptyLabel.INSTANCE, EmptyLabel.INSTANCE, false
        )
    }
}
