/*
 * Base class that sends one analytics event per screen load. The event name joins the prefix from
 * the subclass with the given screen name.
 */
package app.onboarding.tracking

import analytics.AnalyticsTracker

abstract class ScreenLoadTracker(
    private val analyticsTracker: AnalyticsTracker
) {
    abstract val screenPrefix: String

    fun trackScreenLoad(currentScreen: String) {
        // Example: prefix "ob_" and screen "goal" give the event "ob_goal__screen__load".
        analyticsTracker.trackEvent(
            String.format(
                "%s%s__screen__load",
                screenPrefix,
                currentScreen
            )
        )
    }
}
