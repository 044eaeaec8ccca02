/*
 * Screen-load tracker whose event names all start with the "ob_email_" prefix.
 */
package app.onboarding.tracking

import analytics.AnalyticsTracker

class EmailScreenTracker(
    analyticsTracker: AnalyticsTracker
) : ScreenLoadTracker(analyticsTracker) {

    override val screenPrefix: String = "ob_email_"
}
