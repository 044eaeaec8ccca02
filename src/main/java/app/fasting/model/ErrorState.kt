package app.fasting.model

import app.ui.components.ComposeComponentsKt

data class ErrorState(
  val throwable: Throwable
) : ComposeComponentsKt()
{
  /**
   * Overridden so logs print Error(...) rather than the default ErrorState(...) text.
   */
  override fun toString(): String = "Error(throwable=$throwable)"
}
