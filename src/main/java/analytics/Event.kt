package analytics

/**
 * An event on its way to the providers, as the interceptors see and enrich it.
 */
data class Event(
    val name: String,
    val params: Map<String, Any?>?,
)
