/*
 * Wraps the screen id and its optional params, which may be null, in a ScreenLoadEvent for the
 * tracker.
 */
package tracking

import analytics.AnalyticsTracker
import app.analytics.events2.ScreenLoadEvent

/** Sends the "<screenId>__screen__load" event. */
fun AnalyticsTracker.trackScreenShown(screenId: String, params: Map<String, Any?>?) {
    trackEvent(ScreenLoadEvent(screenId, params))
}
