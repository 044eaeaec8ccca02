/*
 * Returns one Android object per call, chosen by index: a TimePickerHelper, the result of
 * AppUtils.createMainIntent with a launch-action bundle, a PendingIntent that opens MainActivity,
 * an AlarmManager or a NotificationManager.
 */
package debugmenu

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core2.TimePickerHelper
import app.shared.AppUtils
import tech.torravel.fastingapp.ui.main.MainActivity
import app.deeplink.DeeplinkAction

// Builds the object selected by index.
internal class ServiceProvider(
    private val context: Context,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Any index outside 0 to 4, including a negative one, returns the NotificationManager (3 waits in
        // ServiceProviderPending.kt).
        return when (index) {
            0 -> TimePickerHelper(context)
            1 -> {
                val bundle = Bundle().apply {
                    // The bundle stores DeeplinkAction.DoOnFastingCompleted under the key
                    // arg_launch_action.
                    putParcelable("arg_launch_action", DeeplinkAction.DoOnFastingCompleted)
                }
                AppUtils.createMainIntent(context, bundle)
            }
            2 -> {
                val intent = Intent(context, MainActivity::class.java)
                // With request code 1 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent
                // is reused and has its extras replaced; FLAG_IMMUTABLE is required for
                // PendingIntents that target Android 12 and later.
                PendingIntent.getActivity(
                    context,
                    1,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            4 -> context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            else -> context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }
}
