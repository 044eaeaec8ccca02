/*
 * Supplies the resources and actions that BaseFastingNotifier uses for fasting notifications on
 * the fast reminder channel: the icon, the end-fast title and hours strings, the accent color, and
 * the start and end actions.
 */
package app.fasting.service2

import android.app.PendingIntent
import android.content.Intent
import app.notification.permission.ReminderChannels
import debugmenu.ServiceProvider
import fasteasy.dailyburn.fastingtracker.R
import fasting.notification.BaseFastingNotifier
import notifier.FastingNotifier
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

class FastingNotification(context: QuasaBex) : BaseFastingNotifier(context, ReminderChannels.fastChannel), FastingNotifier {
    /**
     * Both actions are lazy, so ServiceProvider runs only on first access. They differ only in the
     * integer passed, and the start action is cast to a PendingIntent while the end action is a
     * plain Intent.
     */
    override val startAction = lazy(ServiceProvider(context, 2)) as Lazy<PendingIntent>
    override val endAction = lazy(ServiceProvider(context, 1)) as Lazy<Intent>
    override val notificationIcon: Int = R.drawable.ic_notification
    override val endFastTitle: Int = R.string.fasting_end_fast
    override val hoursText: Int = R.string.fasting_notification_fasting_hours
    override val accentColor: Int = R.color.color_primary
    val insightTitlesFactory by lazy(InsightTitlesFactory.INSTANCE)
}
