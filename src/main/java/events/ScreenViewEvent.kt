package events

import analytics.AnalyticsKeys
import analytics.ProviderType
import app.analytics.events2.AnalyticsEvent2

/**
 * Sent when the user leaves an onboarding screen forward (continue or an answer); its name is the
 * screen id plus "__screen__view".
 */
data class ScreenViewEvent(
    val screenId: String,
    override val sendTo: Set<ProviderType> = AnalyticsKeys.defaultSendTo,
) : AnalyticsEvent2(
    eventName = "%s__screen__view".format(screenId),
    eventParams = emptyMap(),
    sendTo = sendTo,
)
