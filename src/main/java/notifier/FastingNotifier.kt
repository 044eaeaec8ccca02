package notifier

import android.app.PendingIntent
import android.content.Intent

/**
 * What the ongoing fasting notification shows: icon, colour, texts, and the intents behind a tap and "End fast".
 */
interface FastingNotifier {
    val notificationIcon: Int
    val accentColor: Int
    val hoursText: Int
    val endFastTitle: Int
    val startAction: Lazy<PendingIntent>
    val endAction: Lazy<Intent>
}
