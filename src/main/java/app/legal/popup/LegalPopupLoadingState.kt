/*
 * Reducer that sets the web page state before a load. It uses LOADING when the connection manager
 * reports a connection and NO_INTERNET otherwise, and keeps every other field.
 */
package app.legal.popup

import app.legal.popup.state.PoliciesState
import app.ui.webpage.WebPageState
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel

class LegalPopupLoadingState(private val viewModel: LegalPopupPoliciesViewModel) :
    Function1<PoliciesState, PoliciesState> {

    override fun invoke(it: PoliciesState): PoliciesState =
        it.copy(
            webPageState = if (viewModel.internetConnectionManager.isConnected()) {
                WebPageState.LOADING
            } else {
                WebPageState.NO_INTERNET
            }
        )
}
