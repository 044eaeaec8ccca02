/*
 * Base class for analytics events: track merges global and event parameters and passes them to
 * AnalyticsManager.trackEvent, and send tracks with no global parameters. When AMAZON is a
 * destination and the schema yields an identifier, the event goes out in two calls so only the
 * AMAZON copy carries it.
 */
package app.analytics.events2

import analytics.ProviderType
import app.analytics8.AnalyticsManager
import app.analytics8.EventSchema
import marketing.TrackableEvent

public abstract class AnalyticsEvent2(
    private val eventName: String,
    private val eventParams: Map<String, Any?>,
    sendTo: Set<ProviderType>,
    private val schema: EventSchema? = null,
) : TrackableEvent() {
    public abstract override val sendTo: Set<ProviderType>

    override fun send(analyticsManager: AnalyticsManager) {
        track(analyticsManager, null)
    }

    public open fun track(analyticsManager: AnalyticsManager, globalParams: Map<String, Any?>?) {
        // Event parameters are put last, so they win over a global parameter with the same key.
        val params = buildMap {
            globalParams?.let { putAll(it) }
            putAll(eventParams)
        }

        val resolvedSchemaIdentifier = if (schema != null) {
            // The schema's project key wins over the configuration default; e.g. project p, no
            // schema key, event home__back__click gives iglu:p/home__back__click/jsonschema/
            // followed by the version.
            val projectKey = schema.projectKey
                ?: analyticsManager.configuration.defaultProjectKey

            if (projectKey != null) {
                "iglu:$projectKey/${schema.key ?: eventName}/jsonschema/${schema.version}"
            } else {
                analyticsManager.eventRouter.logError(
                    provider = ProviderType.AMAZON,
                    message = "Attempted to track event with schema, but no project key of schema was provided. Event: $eventName",
                )
                null
            }
        } else {
            null
        }

        if (sendTo.contains(ProviderType.AMAZON) && resolvedSchemaIdentifier != null) {
            analyticsManager.trackEvent(
                destinations = sendTo.filter { it != ProviderType.AMAZON }.toSet(),
                eventName = eventName,
                params = params,
            )

            // The call above may get an empty set when AMAZON is the only destination.
            analyticsManager.trackEvent(
                destinations = setOf(ProviderType.AMAZON),
                eventName = eventName,
                params = params.toMutableMap().apply {
                    put("event_schema_key", resolvedSchemaIdentifier)
                },
            )
        } else {
            analyticsManager.trackEvent(
                destinations = sendTo,
                eventName = eventName,
                params = params,
            )
        }
    }
}
