package app.prefs2

import android.content.Context
import app.debugmenu.prefs.DebugPreferences
import app.prefs.PrefDelegate
import app.prefs.PrefDelegateWithDefault

/**
 * Each delegate's default applies while its key is absent from prefs.
 */
class DebugSettings(context: Context) : DebugPreferences(context) {
    // Enable debugging
    var debugUserFeaturesEnabled by PrefDelegateWithDefault(prefs, false, "debug_user_features_enabled", Boolean::class)
    /**
     * An empty set by default, so no user features are on.
     */
    var debugUserFeatures by PrefDelegateWithDefault(prefs, emptySet<String>(), "debug_user_features", Set::class)

    /**
     * The legal popup and the product tour stay on until switched off.
     */
    var enableLegalPopup by PrefDelegateWithDefault(prefs, true, "debug_legal_popup_enabled", Boolean::class)
    var debugProductTourEnabled by PrefDelegateWithDefault(prefs, true, "debug_product_tour_enabled", Boolean::class)

    // Debug features enable for all users
    var debugPolicyConsentEnableForAll by PrefDelegateWithDefault(prefs, false, "debug_policy_consent_feature_enabled", Boolean::class)
    /**
     * No default. Its value depends on PrefDelegate when the key is unset.
     */
    var exactFlowName by PrefDelegate<String>(prefs, "exact_flow_name", String::class)

    /** DebugMenuViewModel stores its client name here on creation. */
    var clientName by PrefDelegate<String>(prefs, "client_name", String::class)

    /** The notifications the debug menu shows, and whether it shows them. */
    var debugNotifications by PrefDelegateWithDefault(prefs, emptySet<String>(), "debug_notifications", Set::class)
    var isDebugNotificationsEnabled by PrefDelegateWithDefault(prefs, false, "debug_notifications_enabled", Boolean::class)

    /** The debug menu's "Use default flow" switch (ZenletoItem, is_default_zenleto_flow): ZenletoFlowLoader then
     *  loads the exact flow if one is named, else the default flow, rather than fetching the server's. */
    val isDebugEnabled: Boolean get() = isDefaultZenletoFlowEnabled

    /** The flow name kept in the zenleto storage, and the one just loaded. */
    var latestZenletoFlow: String? by this::cachedZenletoFlowName
    var loadedZenletoFlow: String? by this::actualZenletoFlowName

    fun isDebugUserFeaturesEnabled() = debugUserFeaturesEnabled

    fun isDebugPolicyConsentEnableForAll() = debugPolicyConsentEnableForAll
}
