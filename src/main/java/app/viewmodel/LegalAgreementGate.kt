/*
 * Adapts debug settings and legal-agreement data to the DebugSettingsStore interface. The enabled
 * flag reads and writes the policy-consent-for-all debug preference. saveSettings returns the
 * legal popup times, loadSettings removes the stored agreement date time, and reset launches a job
 * that emits Unit on events.
 */
package app.viewmodel

import app.debugmenu3.DebugSettingsStore
import app.prefs2.DebugSettings
import app.user2.LegalPopupTimesProvider
import app.user2.PrefsHolder
import app.user2.UserFlowInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LegalAgreementGate(
    getUserFlowInteractor: UserFlowInteractor,
    private val scope: CoroutineScope,
    private val debugPrefManager: DebugSettings,
    private val getLegalAgreementInteractor: LegalPopupTimesProvider,
    private val clearLegalAgreementInteractor: PrefsHolder,
) : DebugSettingsStore {

    override fun isEnabled(): Boolean =
        debugPrefManager.isDebugPolicyConsentEnableForAll()

    /**
     * Observed once at construction, so every provideFlow call returns this same flow.
     */
    private val userFlowState = getUserFlowInteractor.observeUser()

    override fun provideFlow() = userFlowState

    /**
     * No replay or buffer: emit waits for current subscribers, and an emission with none is
     * dropped.
     */
    val events = MutableSharedFlow<Unit>()
    val state: SharedFlow<Unit> = events.asSharedFlow()

    override fun setEnabled(enabled: Boolean) {
        debugPrefManager.debugPolicyConsentEnableForAll = enabled
    }

    override suspend fun saveSettings() = getLegalAgreementInteractor.getLegalPopupTimes()

    override fun reset() {
        scope.launch { EmitUnitJob(this@LegalAgreementGate).run() }
    }

    override suspend fun loadSettings() {
        clearLegalAgreementInteractor.prefsManager.legalAgreedDateTime.remove()
    }

}
