/*
 * Reports a sign-up. Firebase gets a sign_up event with no parameters. AppsFlyer gets two events,
 * af_login and then af_complete_registration, each sent through analyticsManager.track for a
 * single provider at a time.
 */
package marketing

import providers.AnalyticsKeys
import providers.ProviderType
import app.analytics8.AnalyticsManager

data class SignUpMarketingEvent(
    override val sendTo: Set<ProviderType> = AnalyticsKeys.DEFAULT_PROVIDERS,
) : TrackableEvent() {

    override fun send(analyticsManager: AnalyticsManager) {
        // Skipped entirely when FIREBASE is not in sendTo.
        if (ProviderType.FIREBASE in sendTo) {
            analyticsManager.track(
                providerType = ProviderType.FIREBASE,
                eventName = "sign_up",
                params = mapOf(),
            )
        }
        if (ProviderType.APPSFLYER in sendTo) {
            val params = mutableMapOf<String, Any?>()
            params["appsflyer_id"] = analyticsManager.appsFlyerClient.getId()
            analyticsManager.getAuthUserId()?.let { authUserId ->
                params["af_customer_user_id"] = authUserId
            }
            analyticsManager.track(
                providerType = ProviderType.APPSFLYER,
                eventName = "af_login",
                params = params
            )
            // registrationParams is a separate map with the same keys as params, so each event
            // gets its own map; getId and getAuthUserId are called again to fill it.
            val registrationParams = mutableMapOf<String, Any?>()
            registrationParams["appsflyer_id"] = analyticsManager.appsFlyerClient.getId()
            analyticsManager.getAuthUserId()?.let { authUserId ->
                registrationParams["af_customer_user_id"] = authUserId
            }
            analyticsManager.track(
                providerType = ProviderType.APPSFLYER,
                eventName = "af_complete_registration",
                params = registrationParams
            )
        }
    }
}
