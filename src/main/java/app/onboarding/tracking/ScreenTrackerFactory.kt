/*
 * Picks the screen-load tracker for an onboarding start action. Each tracker it returns shares the
 * one AnalyticsTracker.
 */
package app.onboarding.tracking

import analytics.AnalyticsTracker
import app.fasting.model.OnboardingStartAction

class ScreenTrackerFactory(private val analyticsTracker: AnalyticsTracker) {
    /**
     * Each call builds a new tracker. Because the when is an expression with no else branch, any
     * new OnboardingStartAction value needs its own branch here before the code compiles.
     */
    fun create(type: OnboardingStartAction): ScreenLoadTracker = when (type) {
        OnboardingStartAction.GET_START -> OnboardingScreenTracker(analyticsTracker)
        OnboardingStartAction.OB_EMAIL -> EmailScreenTracker(analyticsTracker)
    }
}
