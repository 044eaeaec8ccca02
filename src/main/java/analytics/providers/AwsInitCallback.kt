package analytics.providers

import com.amazonaws.ClientConfiguration
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.services.pinpoint.model.ChannelType
import com.amazonaws.regions.Regions
import pr.b_2

/**
 * Runs once the mobile client finishes initialising. It builds the Pinpoint manager, hands it to
 * the provider, then sends any events queued in the meantime.
 */
class AwsInitCallback(
    private val provider: AmazonAnalyticsProvider,
) : Callback<UserStateDetails> {
    override fun onResult(result: UserStateDetails?) {
        val awsMobileClient = AWSMobileClient.getInstance()

        val awsConfig = awsMobileClient.a

        /*
         * Creates the configuration for PinpointManager using values from
         * the AWS configuration
         */
        val pinpointConfig = PinpointConfiguration().apply {
            val clientConfig = ClientConfiguration()
            this.e = clientConfig
            this.a = provider.context
            try {
                val pinpointConfig = awsConfig.a(PINPOINT_TAG)
                this.b = pinpointConfig.h(APP_KEY)
                // An empty channel type value falls back to GCM.
                this.d = pinpointConfig.s(CHANNEL_TYPE, "").takeIf { it.isNotEmpty() }
                    ?.let { ChannelType.fromValue(it) }
                    ?: ChannelType.GCM
                this.c = Regions.fromName(pinpointConfig.h(REGION))

                // A failure of this lookup alone is tolerated and leaves an empty user-agent
                // suffix.
                val userAgentValue = try {
                    val userAgentConfig = awsConfig.a
                    userAgentConfig.h(USER_AGENT)
                } catch (e: b_2) {
                    // no UserAgent found, fine
                    ""
                }

                // appends the configured UserAgent to the client's user agent
                clientConfig.a = (clientConfig.a ?: "").trim() + " " + userAgentValue
            } catch (e: Exception) {
                // Any other read failure aborts setup with an explanatory error that wraps the
                // cause.
                throw IllegalArgumentException(
                    "Failed to read AppId or Region from AWSConfiguration" +
                        " please check your setup or awsconfiguration.json file",
                    e
                )
            }
        }

        /*
         * Creates the PinpointManager and replays the events recorded
         * before initialization finished
         */
        val pinpointManager = PinpointManager(
            pinpointConfig.apply {
                f = awsMobileClient
            }
        )

        provider.pinpointManager = pinpointManager

        val pendingEvents = provider.pendingEvents
        // Replays queued events in their original order, then submits them together. Clearing
        // afterwards prevents a second replay.
        for ((eventName, properties) in pendingEvents) {
            val client = pinpointManager.a
            provider.submitEvent(client, eventName, properties)
        }
        provider.submitEvents(pinpointManager.a)
        pendingEvents.clear()
    }

    /**
     * Failure is only logged. pinpointManager stays null, so later events keep queuing in
     * pendingEvents.
     */
    override fun onError(e: Exception?) {
        provider.messageHandler.logError(
            provider.providerType,
            "Initialization failed",
            e ?: IllegalStateException("Initialization failed")
        )
    }

    private companion object {
        const val PINPOINT_TAG = "PinpointAnalytics"
        const val USER_AGENT = "UserAgent"
        const val APP_KEY = "AppId"
        const val REGION = "Region"
        const val CHANNEL_TYPE = "ChannelType"
    }
}
