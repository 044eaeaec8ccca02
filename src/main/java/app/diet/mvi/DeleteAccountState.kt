package app.diet.mvi

import app.core2.EmptyLabel
import app.core2.StringLabel
import app.state4.UiState

internal data class DeleteAccountState(
    val buttonState: ButtonState,
    val email: StringLabel,
    val subscriptionMessage: StringLabel,
    val isIncorrectEmail: Boolean
) : UiState {
    companion object {
        /**
         * Starting state: idle button, empty labels, no incorrect-email error.
         */
        val DEFAULT = DeleteAccountState(
            IdleState, EmptyLabel, EmptyLabel, false
        )
    }
}
