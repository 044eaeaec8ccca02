/*
 * Keeps a paused resolveBedtime run's state, a CaloriesPreferences, a resolver reference and a
 * long offset. On resumption it stores the value and calls the static resolveBedtime with the
 * owner and itself.
 */
package app.reminders;

import an.Continuation;
import app.prefs2.CaloriesPreferences;
import cn.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final BedtimeReminderResolver owner;
    public CaloriesPreferences store;
    public BedtimeReminderResolver session;
    public long offset;

    public SyncContinuation(BedtimeReminderResolver bedtimeReminderResolver, Continuation continuation) {
        super(continuation);
        this.owner = bedtimeReminderResolver;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        // Because resolveBedtime is static, the owning resolver is passed in explicitly rather
        // than being the call's receiver.
        return BedtimeReminderResolver.resolveBedtime(this.owner, this);
    }
}
