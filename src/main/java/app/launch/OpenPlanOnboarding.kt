package app.launch

import app.deeplink.DeeplinkAction
import app.meal3.OnboardingFlow
import tech.torravel.fastingapp.ui.start.model.StartEffect

/**
 * Opens the plan onboarding with its flow and the launch action to run after it.
 */
data class OpenPlanOnboarding(val flow: OnboardingFlow, val launchAction: DeeplinkAction?) : StartEffect
