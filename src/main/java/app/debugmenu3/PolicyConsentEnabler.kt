/*
 * Persists the new enable-for-all value, then emits a state copy that keeps both locale strings
 * and changes only the flag. The policy card then redraws with the saved setting.
 */
package app.debugmenu3

internal class PolicyConsentEnabler(
    private val owner: LegalDebugItem,
    private val enable: Boolean
) {

    suspend fun run() {
        owner.actions.setEnabled(enable)
        val currentState = owner.policyConsentFlow.value
        owner.policyConsentFlow.emit(
            PolicyConsentState(
                simLocale = currentState.simLocale,
                mobileNetworkLocale = currentState.mobileNetworkLocale,
                enableForAll = enable
            )
        )
    }
}
