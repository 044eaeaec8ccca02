/*
 * Holds an analytics error message. Without a given exception, one is built from the text, and
 * toString prints the provider key, then the text.
 */
package app.analytics.events

import analytics.ProviderType
import java.time.LocalDateTime

data class ErrorEvent(private val analyticsType: ProviderType,
  private val text: String,
  val eventName: String,
  val errorType: ErrorType,
  val errorTime: LocalDateTime = LocalDateTime.now(),
  val exception: Throwable = IllegalStateException(text)) : AnalyticsMessage {
  override fun getText() = text

  override fun toString() = "[${analyticsType.key}]\n$text"
}
