package app.legal.popup

import app.legal.popup.state.PoliciesAction
import app.mvi.ReducerBatch
import app.util2.newRequest
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel

class LegalPopupContinueCoroutine(
    private val skipPrompt: Boolean,
    private val viewModel: LegalPopupPoliciesViewModel
) : suspend (ReducerBatch, CoroutineScope) -> Unit {
    override suspend fun invoke(reducer: ReducerBatch, scope: CoroutineScope) {
        // When skipPrompt is set, the popup time is not synced and the click is not tracked. The
        // effect below is sent in both cases.
        if (!skipPrompt) {
            viewModel.updateLegalAgreementInteractor.syncLegalPopupTime()
            val analyticsParams by newRequest(viewModel.analyticsParams)
            viewModel.trackEvent(
                "legal_popup__continue__click",
                analyticsParams,
                true
            )
        }
        viewModel.sendEffect(reducer, PoliciesAction, true)
    }
}
