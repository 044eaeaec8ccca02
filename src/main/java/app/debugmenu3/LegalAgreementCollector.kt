/*
 * Clears the legal agreement, reloads the settings afterwards and emits them into the owner's
 * agreement flow, so the card shows the post-clear values.
 */
package app.debugmenu3

import app.legal.LegalAgreement

internal class LegalAgreementCollector(private val owner: LegalDebugItem) {

    suspend fun run() {
        owner.actions.clearLegalAgreement()
        onSettingsReceived(owner.actions.loadSettings())
    }

    private suspend fun onSettingsReceived(settings: LegalAgreement) {
        owner.legalAgreementFlow.emit(settings)
    }
}
