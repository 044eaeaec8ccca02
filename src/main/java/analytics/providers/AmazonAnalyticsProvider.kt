/*
 * Sends analytics events to Amazon Pinpoint, holding them in a buffer until the AWS client has
 * finished initializing. The init block passes an AwsInitCallback to AWSMobileClient. That
 * callback sets pinpointManager, replays pendingEvents through submitEvent and then calls
 * submitEvents. Until then, trackEvent only appends to pendingEvents. After that, each call
 * validates and records one event and asks the client to submit its queue. Validation failures and
 * record exceptions reach messageHandler as ErrorEvents, while submission results are only logged.
 */
package analytics.providers

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient
import app.analytics.events.ErrorEvent
import app.analytics.events.ErrorType
import app.analytics.events.Failure
import app.analytics.events.TrackingValid
import app.analytics.AnalyticsProvider
import analytics.ProviderType
import app.analytics8.AnalyticsMessenger
import java.util.ArrayList

class AmazonAnalyticsProvider(
    val context: Context,
    val messageHandler: AnalyticsMessenger,
) : AnalyticsProvider {

    /**
     * Stays null until AwsInitCallback.onResult assigns it, and trackEvent uses this null state to
     * choose between recording now and buffering.
     */
    var pinpointManager = null as PinpointManager?
    val pendingEvents = ArrayList<Pair<String, Map<String, Any?>?>>()

    override val providerType = ProviderType.AMAZON

    init {
        val aws = AwsInitCallback(this)
        // Initialization reports back through AwsInitCallback, which gets this provider so it can
        // set pinpointManager and drain pendingEvents.
        AWSMobileClient.getInstance().initialize(context, aws)
    }

    override fun setUserId(userId: String) {}

    override fun setGlobalProperties(properties: Map<String, Any?>) {}

    /**
     * With a manager, the event is validated and recorded, then the client is asked to submit
     * everything it has queued. Without one, the name and properties are appended to pendingEvents
     * in call order for later replay.
     */
    override fun trackEvent(eventName: String, properties: Map<String, Any?>?) {
        pinpointManager?.let {
            val client = it.analyticsClient
            submitEvent(client, eventName, properties)
            submitEvents(client)
        } ?: run {
            pendingEvents.add(eventName to properties)
        }
    }

    override fun flush() {}

    fun submitEvent(
        client: AnalyticsClient,
        eventName: String,
        attributes: Map<String, Any?>?
    ) {
        // The checks run in this order and only the first one that fails is reported. For example,
        // a 60-character name with 45 attributes yields only EVENT_NAME_LENGTH. Null attributes
        // pass every attribute check.
        val validationResult = when {

            eventName.length > 50 -> {
                Failure(
                    ErrorType.EVENT_NAME_LENGTH,
                    "Amazon can't track \"$eventName\" - event name is too long. " +
                        "Maximum supported length is 50, current length: ${eventName.length}"
                )
            }

            attributes != null && attributes.size > 40 -> {
                Failure(
                    ErrorType.ATTRIBUTES_COUNT,
                    "Amazon can't track \"$eventName\" - number of " +
                        "attributes per event too big. Maximum supported count is 40, " +
                        "current count: ${attributes.size}"
                )
            }

            // Lengths are measured on toString(), so a null value counts as the four-character
            // text "null". Value length is checked before key length.
            attributes?.any { it.value.toString().length > 200 } == true -> {
                // Every offending key is listed, not just the first one.
                val invalidKeys = attributes.filter { it.value.toString().length > 200 }
                    .map { it.key }
                Failure(
                    ErrorType.ATTRIBUTE_VALUE_LENGTH,
                    "Amazon can't track \"$eventName\" - attribute value is too long. " +
                        "Maximum supported length is 200, invalid attributes: $invalidKeys"
                )
            }

            attributes?.any { it.key.length > 50 } == true -> {
                val invalidKeys = attributes.filter { it.key.length > 50 }
                    .map { it.key }
                Failure(
                    ErrorType.ATTRIBUTE_KEY_LENGTH,
                    "Amazon can't track \"$eventName\" - attribute name is too long." +
                        " Maximum supported length is 50, invalid attributes: $invalidKeys"
                )
            }

            else -> TrackingValid
        }

        if (validationResult == TrackingValid) {
            try {
                val event = client.createEvent(eventName)
                // Values are stored as the same strings whose length was validated above.
                attributes?.forEach { (key, value) ->
                    event.addAttribute(key, value.toString())
                }
                client.recordEvent(event)
            } catch (e: Exception) {
                messageHandler.dispatchMessage(
                    ErrorEvent(
                        providerType,
                        "Record event exception",
                        eventName,
                        ErrorType.SUBMIT_ERROR,
                        exception = e
                    )
                )
            }
        } else if (validationResult is Failure) {
            messageHandler.dispatchMessage(
                ErrorEvent(
                    providerType,
                    validationResult.description,
                    eventName,
                    validationResult.errorType
                )
            )
        }
    }

    /**
     * Submission runs in the client; its count and failures come back through the two callbacks and
     * are logged, not rethrown.
     */
    fun submitEvents(client: AnalyticsClient) {
        // These local copies let the two callbacks capture the values directly instead of reading
        // them through the provider.
        val providerType = providerType
        val messageHandler = messageHandler
        client.submitEvents(
            { submitEventsResult ->
                messageHandler.logText(
                    providerType,
                    "${submitEventsResult.size} events submitted successfully"
                )
            },
            { e -> messageHandler.logError(providerType, "Submit events error", e) },
        )
    }

}
