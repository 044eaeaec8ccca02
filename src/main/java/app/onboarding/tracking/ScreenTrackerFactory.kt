package app.onboarding.tracking

import analytics.AnalyticsTracker
import app.fasting.model.OnboardingStartAction

class ScreenTrackerFactory(private val analyticsTracker: AnalyticsTracker) {
    /**
     * This when has no else branch, so a new OnboardingStartAction value will not compile until it
     * gets a tracker here.
     */
    fun create(type: OnboardingStartAction): ScreenLoadTracker = when (type) {
        OnboardingStartAction.START -> OnboardingScreenTracker(analyticsTracker)
        OnboardingStartAction.MAIN_WITH_MODAL_EMAIL -> EmailScreenTracker(analyticsTracker)
    }
}
