package marketing

import providers.AnalyticsKeys
import providers.ProviderType

/**
 * Marketing event for a click on the continue button of a screen
 */
data class ContinueClickMarketingEvent(
    val screenId: String,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.DEFAULT_PROVIDERS,
) : MarketingEvent(
    eventName = "%s__continue__click".format(screenId),
)
