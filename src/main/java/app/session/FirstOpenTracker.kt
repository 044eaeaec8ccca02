/*
 * Records the first app open time once and reuses it on later calls. It then waits for analytics
 * to initialize, sets that time as default event parameters and turns on Crashlytics collection.
 */
package app.session

import app.pedometer.util.currentDateTime
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util2.UiHelpers.Companion.toUtc
import java.time.format.DateTimeFormatter
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences
import analytics.AnalyticsTracker

class FirstOpenTracker(
    private val analyticsTracker: AnalyticsTracker,
    private val prefsManager: CaloriesPreferences,
) {

    suspend fun trackFirstOpen() {
        // A blank stored value is replaced by the current UTC hour
        val firstAppOpenedDate =
            prefsManager.firstAppOpenedDate.getValue().takeIf { it.isNotBlank() } ?: run {
                // The pattern gives ten digits, year, month, day and hour, in UTC.
                currentDateTime()
                    .toUtc()
                    .format(DateTimeFormatter.ofPattern("yyyyMMddHH"))
            }
        // The value is written back on every call, but once stored it is reused, so the first
        // recorded hour never changes.
        prefsManager.firstAppOpenedDate.setValue(firstAppOpenedDate)
        // Default parameters are set only after this wait, so the analytics manager is initialized
        // when they are applied.
        analyticsTracker.analyticsManager.awaitInitialized()
        analyticsTracker.setDefaultEventParameters(
            mapOf(
                "first_app_open" to firstAppOpenedDate,
                "first_app_open_2" to firstAppOpenedDate
            )
        )
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
