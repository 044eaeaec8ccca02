/*
 * Coroutine continuation for ReminderAlarmScheduler.scheduleAlarm, with fields for a scheduler, an
 * AlarmManager and a PendingIntent; invokeSuspend saves the result and calls scheduleAlarm again
 * with null arguments and itself.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;

public final class AlarmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object value;
    public int flags;
    public ReminderAlarmScheduler store;
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;
    public final ReminderAlarmScheduler source;

    public AlarmContinuation(ReminderAlarmScheduler reminderAlarmScheduler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = reminderAlarmScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit, so flags 1 becomes 0x80000001.
        this.flags |= Integer.MIN_VALUE;
        return this.source.scheduleAlarm(null, null, this);
    }
}
