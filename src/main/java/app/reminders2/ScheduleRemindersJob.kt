/*
 * Re-registers alarms for every loaded reminder inside withContext(f2_2.e). For each reminder it
 * calls cancelSystemAlarm, computes the next trigger time and builds a broadcast to
 * ReminderBroadcastReceiver that carries the reminder's AlarmIntent. Enabled reminders are set as
 * alarm clocks, and disabled ones have that broadcast cancelled.
 */
package app.reminders2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import coroutine.core.f2_2
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.profile.reminders.RemindersViewModel

suspend fun scheduleRemindersJob(viewModel: RemindersViewModel) {
    return withContext(f2_2.e) {
        viewModel.loadReminderStates()
            .forEach { reminder ->
                val alarmManager = ContextCompat.getSystemService(viewModel.application, AlarmManager::class.java) ?: return@forEach
                val alarmIntent = ReminderAlarmManager.AlarmIntent(
                    type = reminder.type,
                    hour = reminder.time.hour,
                    minute = reminder.time.minute
                ).apply { cancelSystemAlarm(viewModel.application, alarmManager, this) }
                val startTriggerTime = getTriggerTimeMillis(
                    hour = reminder.time.hour,
                    minute = reminder.time.minute
                )
                val intent = Intent(
                    viewModel.application,
                    ReminderBroadcastReceiver::class.java
                ).apply {
                    action = ReminderBroadcastReceiver.ACTION_SHOW_NOTIFICATION
                    putExtra(ReminderBroadcastReceiver.EXTRA_ALARM_INTENT, ReminderAlarmManager.AlarmIntent(
                        type = reminder.type,
                        hour = reminder.time.hour,
                        minute = reminder.time.minute
                    ))
                }
                // The request code comes from the AlarmIntent hash, and FLAG_UPDATE_CURRENT
                // replaces the extras, so matching AlarmIntents share one pending intent rather
                // than piling up.
                val schedNextDayPendingIntent = PendingIntent.getBroadcast(
                    viewModel.application,
                    alarmIntent.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                if (reminder.isEnabled) {
                    // setAlarmClock fires the broadcast at startTriggerTime. The show intent, with
                    // request code 80, sends ACTION_REMINDERS to StartBroadcastReceiver when the
                    // alarm is opened from the system UI.
                    alarmManager.setAlarmClock(
                        AlarmManager.AlarmClockInfo(
                            startTriggerTime,
                            PendingIntent.getBroadcast(
                                viewModel.application,
                                80,
                                Intent(
                                    viewModel.application,
                                    StartBroadcastReceiver::class.java
                                ).apply {
                                    action = EntryPointActivity.Actions.ACTION_REMINDERS
                                },
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        ),
                        schedNextDayPendingIntent
                    )
                    // From API 26 on, the reminder ends here; older versions go on to flag the
                    // alarm as the last one.
                    schedNextDayPendingIntent.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.O } ?: return@forEach
                    intent.putExtra(
                        ReminderBroadcastReceiver.LAST_ALARM_INDICATOR,
                        true
                    )
                    // Reusing the same request code with FLAG_UPDATE_CURRENT pushes the new extra
                    // into the already scheduled pending intent, so the returned object is not
                    // needed.
                    PendingIntent.getBroadcast(
                        viewModel.application,
                        alarmIntent.hashCode(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    // Cancelling the matching pending intent keeps a disabled reminder from
                    // delivering.
                    schedNextDayPendingIntent.cancel()
                }
            }
    }
}
