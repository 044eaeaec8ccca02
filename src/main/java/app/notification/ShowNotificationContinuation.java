/*
 * Keeps the owner, strategy, Intent and label of NotificationScheduler.showNotification between
 * suspensions. invokeSuspend records the resumed value, sets the sign bit of label and re-enters
 * showNotification with both arguments null.
 */
package app.notification;

import android.content.Intent;

import app.notification.strategy.BaseAction;

public final class ShowNotificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NotificationScheduler owner;
    public BaseAction strategy;
    public Intent intent;
    public Object input;
    public int label;
    public final NotificationScheduler host;

   public ShowNotificationContinuation(final NotificationScheduler host, final kotlin.coroutines.Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
    public final Object invokeSuspend(final Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return host.showNotification(null, null, this);
    }
}
