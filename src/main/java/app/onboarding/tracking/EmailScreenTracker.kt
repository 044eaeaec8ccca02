package app.onboarding.tracking

import app.analytics8.EventDispatcher

class EmailScreenTracker(
    analyticsTracker: EventDispatcher
) : ScreenLoadTracker(analyticsTracker) {

    /**
     * The trailing underscore separates this prefix from the screen name in the event name.
     */
    override val screenPrefix: String = "ob_email_"
}
