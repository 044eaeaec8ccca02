/*
 * Sends analytics events, user ids and user properties to Firebase Analytics. Construction grants
 * all consent types and enables collection. trackEvent checks each event against size limits
 * before logging it. Validation failures and logging exceptions are reported to the messenger as
 * ErrorEvents rather than thrown. User properties pass through an allow-list where an empty set
 * admits every key.
 */
package analytics.providers

import android.content.Context
import app.analytics.events.ErrorEvent
import app.analytics.events.ErrorType
import app.analytics.events.Failure
import app.analytics.events.TrackingValid
import app.analytics8.AnalyticsMessenger
import androidx.core.os.bundleOf
import app.analytics.AnalyticsProvider
import analytics.ProviderType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.setConsent

class FirebaseAnalyticsTracker(
    private val context: Context,
    private val messageHandler: AnalyticsMessenger,
    private val allowedUserProperties: Set<String>,
) : AnalyticsProvider {

    override val providerType: ProviderType = ProviderType.FIREBASE

    /**
     * Runs at construction, so each tracker grants all four consent types and turns collection on
     * before any event is logged.
     */
    init {
        firebaseAnalytics.setConsent {
            analyticsStorage = ConsentStatus.GRANTED
            adStorage = ConsentStatus.GRANTED
            adUserData = ConsentStatus.GRANTED
            adPersonalization = ConsentStatus.GRANTED
        }
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    override fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun trackEvent(event: String, attributes: Map<String, Any?>?) {
        val validationResult = validateEvent(event, attributes)
        // A Failure is only reported through the messenger; nothing reaches Firebase for that
        // event.
        when (validationResult) {
            is Failure -> messageHandler.dispatchMessage(
                ErrorEvent(
                    analyticsType = providerType,
                    text = validationResult.description, eventName = event, errorType = validationResult.errorType
                )
            )
            is TrackingValid -> {
                try {
                    // Each map entry becomes a Pair for bundleOf, and null attributes give an
                    // empty bundle. Exceptions from bundleOf or logEvent, such as an unsupported
                    // value type, are caught and reported as SUBMIT_ERROR.
                    firebaseAnalytics.logEvent(event, bundleOf(*attributes.orEmpty().toList().toTypedArray()))
                } catch (e: Exception) {
                    messageHandler.dispatchMessage(
                        ErrorEvent(providerType, "Log event exception", event, ErrorType.SUBMIT_ERROR, exception = e)
                    )
                }
            }
        }
    }

    override fun resetUserData() {
        firebaseAnalytics.setUserId(null)
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        // With an empty allow-list every key passes; otherwise only listed keys are kept, e.g.
        // allowed {"plan"} with keys "plan" and "email" sets just "plan".
        val safeProps = properties.filter {
            allowedUserProperties.isEmpty() || allowedUserProperties.contains(it.key)
        }
        // Values are sent as strings, and a null value is passed on as null.
        safeProps.forEach { (key, value) ->
            firebaseAnalytics.setUserProperty(key, value?.toString())
        }
    }

    // Checks the event against Firebase's limits on name length, attribute count and attribute sizes.
    private fun validateEvent(eventName: String, attributes: Map<String, Any?>?): Any {
        // Checks run in order and the first failure is returned, so a 41-character name with 30
        // attributes reports only EVENT_NAME_LENGTH.
        if (eventName.length > 40) {
            return Failure(
                ErrorType.EVENT_NAME_LENGTH,
                "Firebase can't track \"$eventName\" - event name is too long. Maximum supported length is 40, current length: ${eventName.length}"
            )
        }
        // A null map counts as zero attributes, and exactly 25 passes.
        if ((attributes?.size ?: 0) > 25) {
            return Failure(
                ErrorType.ATTRIBUTES_COUNT,
                "Firebase can't track \"$eventName\" - number of attributes per event too big. Maximum supported count is 25, current count: ${attributes?.size}"
            )
        }
        val keyTooLongEntry = attributes?.keys?.find { it.length > 40 }
        if (keyTooLongEntry != null) {
            return Failure(
                ErrorType.ATTRIBUTE_KEY_LENGTH,
                "Firebase can't track \"$eventName\" - event attribute name \"$keyTooLongEntry\" is too long. Maximum supported length is 40."
            )
        }
        // Lengths come from toString, so a null value counts as "null" (4 characters) and a
        // 101-character string fails.
        val valueTooLongEntry = attributes?.entries?.find { it.value.toString().length > 100 }
        if (valueTooLongEntry != null) {
            return Failure(
                ErrorType.ATTRIBUTE_VALUE_LENGTH,
                "Firebase can't track \"$eventName\" - attribute value is too long. Maximum supported length is 100, invalid attribute: ${valueTooLongEntry.key}"
            )
        }
        return TrackingValid
    }

    /**
     * Has no backing field, so init can use it even though it is declared below; getInstance runs
     * on every access.
     */
    val firebaseAnalytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(context)

}
