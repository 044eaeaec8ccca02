/*
 * Supplies the authorization check that the reminder bases call before firing. Builds the tap
 * intent that opens the start screen, stamped with the build time as planned_send_date, and
 * reports push_open events.
 */
package app.alarm

import android.content.Context
import android.content.Intent
import analytics.AnalyticsTracker
import app.auth2.IsUserAuthorizedInteractor
import app.pedometer.util.currentDateTime
import app.util2.UiHelpers.Companion.formatDateTime
import tech.torravel.fastingapp.ui.start.StartActivity

class ReminderController(
    private val analyticsTracker: AnalyticsTracker,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor
) {

    fun trackPushOpen(intent: Intent) {
        // If the intent has no notification_type extra, push_category is sent as null.
        analyticsTracker.trackEvent(
            "push_open",
            mapOf("push_category" to intent.getStringExtra("notification_type")),
            true
        )
    }

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, StartActivity::class.java)
            intent.putExtra("planned_send_date", currentDateTime().formatDateTime())
            return intent
        }
    }
}
