/*
 * Implements one debug menu entry for legal settings, offering a text report and a Compose view
 * over the same state. evaluate reads the current values of the two StateFlows directly. The
 * Compose content collects them instead, so the cards recompose whenever LegalDebugItem's helpers
 * emit. Button presses are not handled here; they go to the callbacks passed into the constructor.
 */
package app.debugmenu3

import app.legal.LegalAgreement
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.compose.createComposeView
import app.ui.form.DebugMenuEntry
import app.ui.components.HorizontalSpacer
import app.util2.UiHelpers.Companion.formatDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.meal3.User

internal class LegalFeatures(
    private val legalAgreementState: StateFlow<LegalAgreement>,
    private val policyConsentState: StateFlow<PolicyConsentState>,
    private val userState: Flow<User>,
    private val onClearAgreement: () -> Unit,
    private val onEnablePolicyConsentForAll: (enable: Boolean) -> Unit,
    private val onOpenContactUs: () -> Unit
) : DebugMenuEntry {
    /**
     * Ignores its arguments and always returns a five-line report. A missing date prints as null,
     * because a null value renders that way in a string template. The last line uses append, so
     * the text has no trailing newline.
     */
    override suspend fun evaluate(ss: Array<String>): String? {
        return buildString {
            appendLine("User Agreed at: ${legalAgreementState.value.agreementDateTime?.formatDateTime()}")
            appendLine("Config Update at: ${legalAgreementState.value.legalDateTime?.formatDateTime()}")
            appendLine("Sim: ${policyConsentState.value.simLocale}")
            appendLine("Mobile network: ${policyConsentState.value.mobileNetworkLocale}")
            append("Enable for all: ${policyConsentState.value.enableForAll}")
        }
    }

    override fun createView(context: Context, scope: CoroutineScope): View {
        return createComposeView(context) { LegalFeaturesContent() }
    }

    /**
     * No command-style actions exist for this entry; changes come only through the view's buttons.
     */
    override fun performAction(vararg args: String) = Unit

    override fun getId(): String = "legal_features"

    override fun getDescription(): String = "legal_features"

    @Composable
    private fun LegalFeaturesContent() {
        Column {
            Text("Legal features")
            // collectAsState on a StateFlow starts from its current value. The plain user Flow
            // needs the explicit null initial value, so user stays null until that flow first
            // emits.
            LegalAgreementCard(
                legalAgreement = legalAgreementState.collectAsState().value,
                user = userState.collectAsState(null).value,
                onClearClicked = onClearAgreement
            )
            Spacer(modifier = Modifier.height(16.dp))
            PolicyConsentCard(
                policyConsentState = policyConsentState.collectAsState().value,
                onClicked = onEnablePolicyConsentForAll
            )
            OutlinedButton(onClick = onOpenContactUs) {
                Text("Open")
            }
        }
    }

    @Composable
    fun LegalAgreementCard(
        legalAgreement: LegalAgreement,
        user: User?,
        onClearClicked: () -> Unit
    ) {
        Card {
            Text("Legal agreement")
            InfoRow("User Agreed at:", legalAgreement.agreementDateTime?.formatDateTime())
            InfoRow("Config Update at:", legalAgreement.legalDateTime?.formatDateTime())
            // Clicks go straight to the constructor's onClearAgreement callback, which launches
            // the clear-and-reload in LegalDebugItem.
            ClearAgreementButton(onClick = onClearClicked)
        }
    }

    @Composable
    fun PolicyConsentCard(
        policyConsentState: PolicyConsentState,
        onClicked: (enable: Boolean) -> Unit
    ) {
        Card {
            Text("Policy consent")
            // Sends the inverse of the current flag, so the button toggles: with enableForAll
            // true, a click calls onClicked(false).
            OutlinedButton(onClick = { onClicked(!policyConsentState.enableForAll) }) {
                Text("Enable for all")
            }
        }
    }

    // The modifier is accepted but not applied to the card.
    @Composable
    private fun ClearAgreementButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        Card {
            FilledTonalButton(onClick = onClick) {
                Text("Clear Local data")
            }
        }
    }

    @Composable
    private fun InfoRow(label: String, value: String?) {
        Row {
            Text(label, style = MaterialTheme.typography.titleMedium)
            HorizontalSpacer(4.dp)
            // A missing value is shown as the literal text null, matching the evaluate report.
            Text(value ?: "null", style = MaterialTheme.typography.bodyMedium)
        }
    }

}
