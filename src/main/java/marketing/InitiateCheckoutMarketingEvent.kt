/*
 * Tracks the start of a checkout for a product and user; send passes an InitiateCheckoutLambda
 * built from this event and the manager to analyticsManager.runAction, which does the work.
 */
package marketing

import billing.AnalyticsUser
import app.analytics.AppUtils
import providers.AnalyticsKeys
import providers.ProviderType
import app.analytics8.AnalyticsManager

data class InitiateCheckoutMarketingEvent(
    private val product: AppUtils,
    private val user: AnalyticsUser,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.DEFAULT_PROVIDERS,
) : TrackableEvent() {

    override fun send(analyticsManager: AnalyticsManager) {
        analyticsManager.runAction(InitiateCheckoutLambda(this, analyticsManager, null))
    }
}
