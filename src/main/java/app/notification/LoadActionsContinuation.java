/*
 * Carries the label of NotificationScheduler.loadActions across suspensions; invokeSuspend saves
 * the resumed value in input, sets the sign bit of label and calls loadActions again with a null
 * first argument.
 */
package app.notification;

public final class LoadActionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int label;
    public final NotificationScheduler host;

   public LoadActionsContinuation(final NotificationScheduler host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return host.loadActions(null, this);
    }
}
