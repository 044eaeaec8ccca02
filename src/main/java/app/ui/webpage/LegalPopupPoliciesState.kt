/*
 * UI state of the legal-policies popup: the page URL, consent type, agreement and content flags,
 * and web page state.
 */
package app.ui.webpage

import app.legal.ConsentType
import app.state4.UiState

internal data class LegalPopupPoliciesState(
    val url: String,
    val consentType: ConsentType,
    val agreementAccepted: Boolean,
    val withAgreementContent: Boolean,
    val webPageState: WebPageState,
) : UiState
