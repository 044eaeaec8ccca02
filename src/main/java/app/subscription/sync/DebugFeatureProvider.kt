/*
 * Resolves feature keys to FeatureGroup values and, in debug setups, exposes a boolean flow read
 * from the "debug_user_features" preference. Whether the flow exists is decided once, when
 * createFlow is called: the app must be debuggable and the setting already on.
 */
package app.subscription.sync

import adapter.HostAdapter
import app.account.SmClient
import app.debug.DebugStatus
import app.meal3.FeatureGroup
import app.prefs2.DebugSettings
import app.prefs2.getFlowForBooleanValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class DebugFeatureProvider @Inject constructor(
    smClient: SmClient,
    private val debugPrefManager: DebugSettings,
) : HostAdapter(smClient) {

    override fun lookup(feature: String): FeatureGroup? {
        // Any key starting with "premium_programs_" in any letter case, such as
        // "Premium_Programs_x", maps to the generic premium value before exact matching. Unknown
        // keys give null.
        if (feature.startsWith("premium_programs_", ignoreCase = true)) {
            return FeatureGroup.UNDEFINED_PREMIUM_PROGRAM
        }

        return FeatureGroup.entries.firstOrNull { it.key == feature }
    }

    // Only available in debug builds with debug user features switched on
    override fun createFlow(): Flow<Boolean>? {
        return if (DebugStatus.isDebuggable(debugPrefManager.context) && debugPrefManager.isDebugUserFeaturesEnabled()) {
            debugPrefManager
                .prefs
                .getFlowForBooleanValue("debug_user_features") { debugPrefManager.isDebugUserFeaturesEnabled() }
                .distinctUntilChanged()
        } else {
            null
        }
    }
}
