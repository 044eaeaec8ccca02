/*
 * Runs one of two suspend jobs for the delete-account view model, chosen by `kind`. Kind 0 logs
 * out with the entered email and then sends `MoveToLoginEffect`. Any other kind loads the user and
 * dispatches its platform through the reducer. The `event` argument is never read.
 */
package app.deleteaccount.ui

import app.diet.mvi.DeleteAccountState
import app.diet.mvi.MoveToLoginEffect
import app.state4.BatchingReducer
import app.state4.UiEvent
import app.meal2.ActionLambda
import tech.torravel.fastingapp.ui.profile.delete_account.DeleteAccountViewModel
import app.core2.LiteralText

class DeleteAccountSuspendAction(
    private val kind: Int,
    private val viewModel: DeleteAccountViewModel
) {
    suspend fun invokeSuspend(reducer: BatchingReducer<DeleteAccountState>, event: UiEvent) {
        if (kind == 0) {
            // Passes the trimmed entered email on, then sends MoveToLoginEffect.
            val currentState = reducer.getState()
            val email = (currentState.email as? LiteralText)?.value?.trim() ?: ""
            viewModel.logoutInteractor.logout(email)
            // This is sent only after logout returns, so navigation follows a completed logout.
            viewModel.sendEffect(reducer, MoveToLoginEffect, true)
        } else {
            // Loads the user and dispatches its platform when there is one.
            val user = viewModel.getUserWithPaidStatusInteractor.getUserWithPaidStatus()
            val platform = user?.platform
            // A null user or a null platform dispatches nothing.
            if (platform != null) {
                val emitAction = ActionLambda(
                    15,
                    platform
                )
                reducer.dispatch(emitAction)
            }
        }
    }
}
