/*
 * Describes a failure to send an analytics event. The constructor values are turned, once per
 * instance, into a fixed event name and a string map payload tagged with a schema key. By default
 * the event is addressed to AMAZON only.
 */
package app.analytics.error

import app.analytics.base.AnalyticsEvent
import app.analytics.events.ErrorType
import app.analytics.type.AnalyticsType
import app.util2.UiHelpers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class ErrorEvent(
    val problemEvent: String,
    val analyticsType: AnalyticsType,
    val errorTime: LocalDateTime,
    val errorType: ErrorType,
    val errorText: String,
    val userId: String,
    val sendTo: Set<AnalyticsType> = setOf(AnalyticsType.AMAZON)
) : AnalyticsEvent() {
    val eventName = "sending_error_occurred"
    /**
     * Body properties sit outside the data class equals, hashCode and toString, and copy()
     * rebuilds this map from the new values.
     */
    val payload = run {
        val system = analyticsType.key
        val time = UiHelpers.toUtc(errorTime).format(DateTimeFormatter.ISO_INSTANT)
        val code = errorType.key
        // Keeps at most the first 200 characters.
        val text = errorText.take(200)

        mapOf(
            "affected_event_type" to problemEvent,
            "system" to system,
            "error_time" to time,
            "error_type" to code,
            "error_text" to text,
            "user_id" to userId,
            "event_schema_key" to "iglu:com.welltech.unified.android/sending_error_occurred/jsonschema/1-0-0"
        )
    }
}
