package app.onboarding.tracking

import app.analytics8.EventDispatcher

class OnboardingScreenTracker(
    analyticsTracker: EventDispatcher
) : ScreenLoadTracker(analyticsTracker) {

    /**
     * Yields events such as "ob_<screen>__screen__load", apart from the "ob_email_" events.
     */
    override val screenPrefix: String = "ob_"
}
