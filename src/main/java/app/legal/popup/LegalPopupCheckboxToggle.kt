/*
 * Reducer for the legal popup checkbox: each call flips agreementAccepted in the state and logs a
 * click event.
 */
package app.legal.popup

import app.analytics.trackEvent
import app.legal.popup.state.PoliciesState
import app.util2.newRequest
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel

class LegalPopupCheckboxToggle(private val viewModel: LegalPopupPoliciesViewModel) :
    Function1<PoliciesState, PoliciesState> {

    override fun invoke(state: PoliciesState): PoliciesState {
        // The analytics request carries the new value, computed as !state.agreementAccepted,
        // before the copy below applies it.
        val analyticsParams by newRequest(viewModel.analyticsParams, !state.agreementAccepted)
        viewModel.trackEvent(
            "legal_popup__checkbox__click",
            analyticsParams,
            true
        )
        return state.copy(
            agreementAccepted = !state.agreementAccepted
        )
    }
}
