package app.analytics.events

import analytics.ProviderType

data class MultiTypeEvent(private val text: String, private val analyticsTypes: Set<ProviderType>) : AnalyticsMessage {
  override fun getText() = text

  // Hash combines the types first, then the text
  override fun hashCode() = analyticsTypes.hashCode() * 31 + text.hashCode()

  /**
   * Keys print in the set's iteration order, followed by the text on its own line.
   */
  override fun toString() = "${analyticsTypes.map { it.key }}\n$text"
}
