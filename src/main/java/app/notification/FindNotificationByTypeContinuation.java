/*
 * Keeps the name and label of NotificationScheduler.findNotificationByType between suspensions;
 * invokeSuspend stores the resumed value, sets the sign bit of label and re-enters that method
 * with a null argument.
 */
package app.notification;

public final class FindNotificationByTypeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public String name;
    public int label;
    public final NotificationScheduler host;

   public FindNotificationByTypeContinuation(final NotificationScheduler host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return host.findNotificationByType(null, this);
    }
}
