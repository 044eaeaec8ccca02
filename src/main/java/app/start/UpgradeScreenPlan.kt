package app.start

import app.meal3.OnboardingFlow

/**
 * Route to the plan onboarding for an upgrade, carrying the onboarding flow to show.
 */
data class UpgradeScreenPlan(val plan: OnboardingFlow) : NavDestination()
