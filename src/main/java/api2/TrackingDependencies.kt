package api2

import android.content.Context
import app.analytics8.EventDispatcher
import app.pelveno.PelvenoClient

/**
 * Holds the application context, Pelveno client and event dispatcher as one value.
 */
class TrackingDependencies(
    val applicationContext: Context,
    val pelvenoClient: PelvenoClient,
    val analyticsTracker: EventDispatcher,
)
