/*
 * Action that tells the caller to show the given onboarding flow.
 */
package app.onboarding.flow2

import app.meal3.OnboardingFlow

data class ShowOnboardingFlow(val flow: OnboardingFlow): FlowAction()
