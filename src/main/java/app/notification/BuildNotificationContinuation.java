/*
 * Holds the locals of NotificationScheduler.buildNotification (saved arguments, temporaries, flags
 * and a name) so that method can carry on after a suspension.
 */
package app.notification;

public final class BuildNotificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedWrapper;
    public Object savedValue;
    public Object input;
    public int flags;
    public Object tempValue;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public String name;
    public final NotificationScheduler host;

   public BuildNotificationContinuation(final NotificationScheduler host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        // The sign bit of flags is set before re-entering, and both arguments are null because the
        // saved fields carry the state.
        this.flags |= Integer.MIN_VALUE;
        return host.buildNotification(null, null, this);
    }
}
