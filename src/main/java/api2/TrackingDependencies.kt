package api2

import android.content.Context
import analytics.AnalyticsTracker
import pelveno.PelvenoClient

/**
 * Holds the application context, Pelveno client and event dispatcher as one value.
 */
class TrackingDependencies(
    val applicationContext: Context,
    val pelvenoClient: PelvenoClient,
    val analyticsTracker: AnalyticsTracker,
)
