/*
 * Refreshes the fasting notification from a FastingState. update rebuilds it through
 * BaseFastingNotifier.buildNotification, filling in a progress bar, an elapsed-hours title, a
 * duration subtext and an end-fast action. The notifier passed in must also be a FastingNotifier.
 */
package fasting.notification

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import datestyle.DateStyle
import fasting.FastingState
import formatting.formatDuration
import kotlinx.coroutines.CoroutineScope
import notifier.FastingNotifier
import java.util.concurrent.TimeUnit

class NotificationUpdater(
    private val notifier: BaseFastingNotifier,
    private val state: FastingState
) {

        suspend fun CoroutineScope.update() = notifier.buildNotification {
            val fastingNotifier = notifier as FastingNotifier
            setColor(ContextCompat.getColor(notifier.context, fastingNotifier.accentColor))
            setColorized(true)
            // The maximum is the plan's fasting window in milliseconds; for example, 16 hours
            // gives 57,600,000, which fits in an Int.
            val maxProgress = TimeUnit.HOURS.toMillis(state.plan.fastingWindow.toLong())
            // Without a running fast, progress and the hour count fall back to zero.
            val progress = state.fastDuration?.toMillis() ?: 0L

            setProgress(
                maxProgress.toInt(),
                progress.toInt(),
                false
            )

            val hours = state.fastDuration?.toHours() ?: 0L

            // Formats hoursText with elapsed whole hours and the window: after five and a half
            // hours of a 16-hour plan, toHours truncates to 5, giving 5 and 16.
            setContentTitle(notifier.context.getString(fastingNotifier.hoursText, hours, state.plan.fastingWindow))
            state.fastDuration?.let {
                setSubText(formatDuration(it.toMillis(), DateStyle.AUTO))
            }

            // buildNotification creates a fresh builder on each call, so this action does not
            // accumulate across updates; endAction's intent is wrapped with request code 0 and
            // FLAG_IMMUTABLE.
            addAction(
                NotificationCompat.Action(
                    null,
                    notifier.context.getString(fastingNotifier.endFastTitle),
                    PendingIntent.getActivity(
                        notifier.context,
                        0,
                        fastingNotifier.endAction.value,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            )
        }
    }
