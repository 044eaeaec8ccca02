package app.onboarding.flow

import kotlinx.parcelize.Parcelize

/**
 * The paywall opened without a source of its own; the paywall then takes the onboarding type.
 */
@Parcelize
object DismissAction : ShowMessageContinuation()

/**
 * The paywall opened from inside the app.
 */
@Parcelize
object InAppSource : ShowMessageContinuation()

/**
 * The paywall opened from the onboarding.
 */
@Parcelize
object OnboardingSource : ShowMessageContinuation()
