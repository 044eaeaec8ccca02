/*
 * Decides whether the legal-policy popup should appear and, if so, what it shows. It reads the
 * user, the remote popup config, the last agreement time and whether any debug features exist.
 * From these it derives six conditions that must all hold, and it also needs the remote config
 * present and the debug toggle on. If any check fails it returns null. Otherwise it returns the
 * policy URL with a language query appended, plus the consent type and update time.
 */
package app.user2

import app.debug.flags.LegalPopupRemoteConfigFlag
import app.legal.LegalPoliciesConfig
import app.mapping.toLegalPopupConfig
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.subscription.sync.DebugFeatureProvider
import app.meal3.UserFlowType
import app.util.appendLanguageQuery
import app.util2.UiHelpers.Companion.awaitResult
import android.util.Patterns
import kotlinx.coroutines.flow.firstOrNull
import java.time.LocalDateTime
import tech.torravel.fastingapp.data.remote_config.model.LegalPopupConfigEntity

class LegalPopupVisibilityInteractor(
    private val prefsManager: CaloriesPreferences,
    private val userInteractor: GetUserWithPaidStatusInteractor,
    private val userFeaturesInteractor: DebugFeatureProvider,
    private val remoteConfig: LegalPopupRemoteConfigFlag,
    private val debugPrefsManager: DebugSettings,
) {

    suspend fun resolvePopupState(): LegalPoliciesConfig? {
        val user = userInteractor.getUserWithPaidStatus()

        val paymentPlatform = user?.paymentPlatform
        val clientUserPlatform = user?.platformName.orEmpty()

        val clientPlatform = UserFlowType.values().firstOrNull { it.key == clientUserPlatform }

        val legalPolicies = (remoteConfig.readJson() as LegalPopupConfigEntity?)?.toLegalPopupConfig()

        val agreedDateTime = prefsManager.legalAgreedDateTime.awaitResult() as LocalDateTime?
        val remoteUpdated = legalPolicies?.updatedAt

        // An empty flow or a null emission counts as having no debug features.
        val hasDebugFeatures = userFeaturesInteractor.observeFeatures().firstOrNull()?.isNotEmpty() ?: false

        // Show only when the remote policy has an update date that is newer than the last agreement (or nothing was agreed yet)
        val newUpdateGroup = remoteUpdated != null && (agreedDateTime == null || remoteUpdated.isAfter(agreedDateTime))
        val isRegisteredForGroup = legalPolicies?.createdOn?.contains(clientPlatform?.key) == true
        val validLinkPolicy = legalPolicies?.url?.let { it.isNotEmpty() && Patterns.WEB_URL.matcher(it).matches() } == true

        val isPaid = legalPolicies?.isPaid
        val createdForPayment = when {
            // For example, with isPaid true and debug features present, the config's
            // payment-platform list must contain the user's key. With no debug features the result
            // is false. When isPaid is null, isTargetNull decides.
            isPaid == true -> isPaid == hasDebugFeatures && legalPolicies?.paymentPlatform?.contains(paymentPlatform?.key) == true
            isPaid == false -> !hasDebugFeatures
            else -> legalPolicies?.isTargetNull == true
        }

        // Always checks for the ANDROID key, whatever the user's own platform is.
        val createdForClientPlatform = legalPolicies?.clientPlatform?.contains(UserFlowType.ANDROID.key) == true
        val creatingConsentType = legalPolicies?.consentType != null

        val isLegalPopupInvisible = legalPolicies == null || !debugPrefsManager.enableLegalPopup

        if (
            isLegalPopupInvisible ||
            !(newUpdateGroup && isRegisteredForGroup && validLinkPolicy && createdForPayment && createdForClientPlatform && creatingConsentType)
        ) return null

        // legalPolicies is smart-cast to non-null here, because a null value already returned
        // above.
        return LegalPoliciesConfig(
            url = legalPolicies.url.appendLanguageQuery(),
            consentType = legalPolicies.consentType,
            updatedAt = legalPolicies.updatedAt,
        )
    }
}
