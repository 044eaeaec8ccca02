/*
 * Meal-fetch status that wraps the Throwable behind a failure.
 */
package app.fasting.model

import app.ui.components.FetchMealStatus

data class ErrorState(
  val throwable: Throwable
) : FetchMealStatus()
{
  override fun toString(): String = "Error(throwable=$throwable)"
}
