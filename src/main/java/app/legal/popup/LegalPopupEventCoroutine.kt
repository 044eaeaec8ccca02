/*
 * Forwards a PoliciesEvent to the fragment's view model; the scope argument is not used.
 */
package app.legal.popup

import app.legal.popup.state.PoliciesEvent
import coroutine.core.i0_2
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesFragment

class LegalPopupEventCoroutine(private val fragment: LegalPopupPoliciesFragment) : suspend (i0_2) -> Unit {
    override suspend fun invoke(scope: i0_2) {
        fragment.viewModel.processEvent(PoliciesEvent)
    }
}
