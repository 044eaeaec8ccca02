/*
 * Pairs a thrown exception with analytics text, and toString prints the bracketed provider key,
 * then the text.
 */
package app.analytics.events

import analytics.ProviderType

data class ExceptionEvent(private val analyticsType: ProviderType,
  private val text: String, val exception: Throwable) : AnalyticsMessage {
  override fun getText() = text

  override fun toString() = "[${analyticsType.key}]\n$text"
}
