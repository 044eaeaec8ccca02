/*
 * Adds the advertising ID and AppsFlyer ID to each event's params. prepare looks up the
 * advertising ID; enrichEvent fetches the AppsFlyer ID on first need and caches it, retrying while
 * it stays null.
 */
package analytics2

import android.content.Context
import analytics.Event
import analytics.EventInterceptor
import app.analytics8.AnalyticsManager

class IdentifiersInterceptor(private val context: Context) : EventInterceptor {
    private var idfa: String? = null
    private var appsFlyerId: String? = null

    override suspend fun prepare(manager: AnalyticsManager, scope: dq.i0_2) {
        tm.a_2.r0(dq.u0_2.b) {
            if (idfa == null) {
                idfa = getGoogleID(context)
            }
        }
    }

    override fun enrichEvent(analyticsManager: AnalyticsManager, event: Event): Event {
        if (appsFlyerId == null) {
            appsFlyerId = analyticsManager.appsFlyerClient.getAppsFlyerId()
        }

        val identifiers = mapOf<String, Any?>(
            "appsFlyerID" to appsFlyerId,
            "idfa" to idfa
        )

        val params = event.params

        // Params are added after the identifiers, so an event's own "idfa" or "appsFlyerID" key
        // wins.
        return if (params != null) {
            event.withParams(identifiers + params)
        } else {
            event.withParams(identifiers)
        }
    }
}
