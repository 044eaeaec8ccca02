package app.loading

import app.meal3.OnboardingFlow

/**
 * What the launch push asks of the loading screen (resolveLoadingStateJob): nothing, an onboarding flow, or a link.
 */
sealed class ResolveResult {
    object None : ResolveResult()

    data class Flow(val flow: OnboardingFlow) : ResolveResult()

    data class Link(val link: String) : ResolveResult()
}
