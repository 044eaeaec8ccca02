/*
 * Completes Pinpoint setup once AWSMobileClient reports initialization, then drains the events
 * that AmazonAnalyticsProvider buffered in the meantime.
 */
package analytics.providers

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager

class AwsInitCallback(
    private val provider: AmazonAnalyticsProvider,
) : Callback<UserStateDetails> {
    override fun onResult(result: UserStateDetails?) {
        val awsMobileClient = AWSMobileClient.getInstance()

        val awsConfig = awsMobileClient.configuration

        /*
         * Creates the configuration for PinpointManager using values from
         * the AWS configuration (AppId, Region, ChannelType and UserAgent of "PinpointAnalytics")
         */
        val pinpointConfig = PinpointConfiguration(provider.context, awsMobileClient, awsConfig)

        /*
         * Creates the PinpointManager and replays the events recorded
         * before initialization finished
         */
        val pinpointManager = PinpointManager(pinpointConfig)

        // This is assigned before the replay, so any trackEvent call from here on goes straight to
        // the client instead of the buffer.
        provider.pinpointManager = pinpointManager

        val pendingEvents = provider.pendingEvents
        // Buffered events are validated and recorded in the order they were tracked, and
        // submission is requested once after the loop rather than per event.
        for ((eventName, properties) in pendingEvents) {
            val client = pinpointManager.analyticsClient
            provider.submitEvent(client, eventName, properties)
        }
        provider.submitEvents(pinpointManager.analyticsClient)
        pendingEvents.clear()
    }

    /**
     * On failure pinpointManager stays null, so trackEvent keeps buffering. A null exception is
     * replaced so that logError always receives one.
     */
    override fun onError(e: Exception?) {
        provider.messageHandler.logError(
            provider.providerType,
            "Initialization failed",
            e ?: IllegalStateException("Initialization failed")
        )
    }

}
