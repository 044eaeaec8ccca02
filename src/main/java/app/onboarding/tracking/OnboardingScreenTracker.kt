/*
 * Screen-load tracker whose event names all start with the plain "ob_" prefix.
 */
package app.onboarding.tracking

import analytics.AnalyticsTracker

class OnboardingScreenTracker(
    analyticsTracker: AnalyticsTracker
) : ScreenLoadTracker(analyticsTracker) {

    override val screenPrefix: String = "ob_"
}
