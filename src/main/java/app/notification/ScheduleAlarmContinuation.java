/*
 * Keeps the owner and label of NotificationScheduler.scheduleAlarm between suspensions;
 * invokeSuspend records the resumed value, sets the sign bit of label and re-enters scheduleAlarm
 * with a null argument.
 */
package app.notification;

public final class ScheduleAlarmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NotificationScheduler owner;
    public Object input;
    public int label;
    public final NotificationScheduler host;

   public ScheduleAlarmContinuation(final NotificationScheduler host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return host.scheduleAlarm(null, this);
    }
}
