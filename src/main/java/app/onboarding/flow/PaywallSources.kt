package app.onboarding.flow

import kotlinx.parcelize.Parcelize

/**
 * The paywall opened without a source of its own; the paywall then takes the onboarding type.
 */
@Parcelize
object DismissAction : SourceType()

/**
 * The paywall opened from inside the app.
 */
@Parcelize
object InAppSource : SourceType()

/**
 * The paywall opened from the onboarding.
 */
@Parcelize
object OnboardingSource : SourceType()

/**
 * The flow opened from the main loading screen, for the push the app was launched from.
 */
@Parcelize
object FromLoading : SourceType()
