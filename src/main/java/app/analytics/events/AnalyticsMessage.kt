package app.analytics.events

/**
 * A message of the analytics logger: plain text, a warning about an event a provider refused, or
 * an error.
 */
interface AnalyticsMessage {
    fun getText(): String
}
