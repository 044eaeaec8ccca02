package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import kotlin.reflect.KClass

/**
 * Posts and cancels the debug-menu notification for the activity that last started.
 */
class DebugNotificationHelper(val context: Context) {

    var activityClass: KClass<*>? = null

    val notificationManager: Lazy<NotificationManagerCompat> = lazy { NotificationManagerCompat.from(context) }

    /** Opens [activityClass] with [action] as the intent action. */
    fun pendingIntent(action: String, activityClass: KClass<*>): PendingIntent =
        PendingIntent.getActivity(
            context,
            0,
            Intent(context, activityClass.java).setAction(action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    companion object {
        var instance: DebugNotificationHelper? = null
    }
}
