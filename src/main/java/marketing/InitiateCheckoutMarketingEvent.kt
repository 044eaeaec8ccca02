package marketing

import billing.AnalyticsUser
import billing.AnalyticsProduct
import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics8.AnalyticsManager

data class InitiateCheckoutMarketingEvent(
    private val product: AnalyticsProduct,
    private val user: AnalyticsUser,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.DEFAULT_PROVIDERS,
) : TrackableEvent() {

    override fun send(analyticsManager: AnalyticsManager) {
        // The event itself, the manager and a null third argument go to InitiateCheckoutLambda,
        // which runAction receives.
        analyticsManager.runAction(InitiateCheckoutLambda(this, analyticsManager, null))
    }
}
