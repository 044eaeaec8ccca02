/*
 * Handles the Continue click. Unless skipPrompt is set, it records the popup time through the
 * agreement interactor and logs a click event.
 */
package app.legal.popup

import app.analytics.trackEvent
import app.legal.popup.state.PoliciesAction
import app.mvi.ReducerBatch
import app.util2.newRequest
import coroutine.core.i0_2
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel

class LegalPopupContinueCoroutine(
    private val skipPrompt: Boolean,
    private val viewModel: LegalPopupPoliciesViewModel
) : suspend (ReducerBatch, i0_2) -> Unit {
    override suspend fun invoke(reducer: ReducerBatch, scope: i0_2) {
        if (!skipPrompt) {
            viewModel.updateLegalAgreementInteractor.syncLegalPopupTime()
            val analyticsParams by newRequest(viewModel.analyticsParams)
            viewModel.trackEvent(
                "legal_popup__continue__click",
                analyticsParams,
                true
            )
        }
        // Runs on both paths, so skipPrompt skips only the time sync and analytics, never the
        // PoliciesAction effect.
        viewModel.sendEffect(reducer, PoliciesAction, true)
    }
}
