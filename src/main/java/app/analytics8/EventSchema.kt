package app.analytics8

/**
 * The Iglu schema an event is validated against: "iglu:projectKey/key/jsonschema/version". A null
 * projectKey falls back to the configured default, a null key to the event name.
 */
data class EventSchema(
    val projectKey: String? = null,
    val key: String? = null,
    val version: String = "1-0-0",
)
