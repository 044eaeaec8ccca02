package app.legal.popup

import app.legal.popup.state.PoliciesEvent
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesFragment

class LegalPopupEventCoroutine(private val fragment: LegalPopupPoliciesFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and every run sends the same PoliciesEvent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.processEvent(PoliciesEvent)
    }
}
