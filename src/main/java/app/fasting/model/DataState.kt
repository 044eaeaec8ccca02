/*
 * Onboarding state holding insights, a new-trigger flag and a count of active days.
 */
package app.fasting.model

data class DataState(
  val insightsList: List<*>,
  val hasNewTrigger: Boolean,
  val countActiveDays: Int
) : OnboardingState()
