/*
 * Builds the Legal section of the debug menu. Each content call reads the country codes, the
 * loaded agreement settings and the enabled flag. It seeds two state flows with them and adds a
 * LegalFeatures entry bound to those flows. The entry's callbacks launch LegalAgreementCollector
 * or PolicyConsentEnabler in the view model scope. Those helpers write back into this object's
 * flows, which the entry's view collects.
 */
package app.debugmenu3

import app.legal.LegalAgreement
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core2.CountryCodes
import menu.DebugMenuBuilder
import section.BaseSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal class LegalDebugItem(
    val actions: DebugMenuViewModel
) : BaseSection(
    sectionId = "legal popup",
    displayName = "Legal",
) {

    /**
     * Assigned in content and read by both helper classes through their owner, so content must run
     * first or access throws.
     */
    lateinit var legalAgreementFlow: MutableStateFlow<LegalAgreement>
    lateinit var policyConsentFlow: MutableStateFlow<PolicyConsentState>

    override suspend fun content(builder: DebugMenuBuilder, context: Context) {
        val countryCodes = with(CountryCodes) { context.getCountryCodes() }
        legalAgreementFlow = MutableStateFlow(actions.loadSettings())
        // A null code is shown as none.
        val simLocale = countryCodes.first ?: "none"
        val mobileNetworkLocale = countryCodes.second ?: "none"
        val enabled = actions.isEnabled()

        policyConsentFlow = MutableStateFlow(
            PolicyConsentState(
                simLocale = simLocale,
                mobileNetworkLocale = mobileNetworkLocale,
                enableForAll = enabled
            )
        )

        builder.add(
            LegalFeatures(
                legalAgreementState = legalAgreementFlow,
                policyConsentState = policyConsentFlow,
                userState = actions.userFlow(),
                onClearAgreement = {
                    actions.viewModelScope.launch { LegalAgreementCollector(this@LegalDebugItem).run() }
                },
                onEnablePolicyConsentForAll = { enable ->
                    actions.viewModelScope.launch { PolicyConsentEnabler(this@LegalDebugItem, enable).run() }
                },
                onOpenContactUs = { actions.openContactUs() }
            )
        )
    }
}
