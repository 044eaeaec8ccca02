package app.notification.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Stored settings of the notification strategies; each strategy keeps its info as JSON under its
 * own key.
 */
class Preferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE)
}
