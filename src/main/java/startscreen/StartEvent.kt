package startscreen

import app.launch.OnboardingAction

/**
 * Events of StartViewModel besides the app.launch ones (such as OnIntent).
 */
sealed class StartEvent : OnboardingAction() {
    object Effect : StartEvent()

    object CheckDeeplink : StartEvent()

    object StartOnboarding : StartEvent()

    object ContinueToMain : StartEvent()
}

data class OpenUrlEvent(val url: String) : StartEvent()
