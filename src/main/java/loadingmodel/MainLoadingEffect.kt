package loadingmodel

import app.meal3.OnboardingFlow
import app.state4.Effect

/**
 * Where the main loading screen goes when loading ends: main, main then onboarding, or main then
 * a link.
 */
sealed interface MainLoadingEffect : Effect

object OpenMain : MainLoadingEffect

data class OpenOnboarding(val data: OnboardingFlow) : MainLoadingEffect

data class OpenLinkAfterLoading(val link: String) : MainLoadingEffect
