package params

/**
 * Builds the params map of an analytics event.
 */
object AnalyticsParams {
    fun of(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
