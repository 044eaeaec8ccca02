/*
 * Turns a visibility flag and a time value into a NotificationData of type DAILY_INSIGHTS. invoke
 * unboxes both arguments onto a fresh instance tied to the caller's continuation and runs its body
 * at once, and the body returns the data without suspending.
 */
package app.reminders;

import an.Continuation;
import app.analytics.AppUtils;
import app.notification.permission.ReminderType;
import app.reminders2.NotificationData;
import bn.CoroutineSingletons;
import cn.SuspendLambda;
import java.time.DayOfWeek;
import jn.Function3;
import kotlin.Unit;

public final class DailyInsightsLoader extends SuspendLambda implements Function3 {
    public boolean visible;
    public long value;

    @Override
    public final Object invoke(Object visibleArg, Object valueArg, Object continuationArg) {
        boolean visibleValue = ((Boolean) visibleArg).booleanValue();
        long timeValue = ((Number) valueArg).longValue();
        // The arity of 3 counts the two values plus the continuation. A new instance per call
        // keeps one combination's values from overwriting another's fields.
        DailyInsightsLoader requestDataState = new DailyInsightsLoader(3, (Continuation) continuationArg);
        requestDataState.visible = visibleValue;
        requestDataState.value = timeValue;
        return requestDataState.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapAndThrow(result);
        // Only the enabled flag and the first Long slot are filled. For example, (true, 72000)
        // yields DAILY_INSIGHTS, true, 72000 and null in the remaining three slots.
        return new NotificationData(ReminderType.DAILY_INSIGHTS, visible, new Long(value), (Long) null, (DayOfWeek) null, (Long) null);
    }

    public DailyInsightsLoader(int i, Continuation continuation) {
        super(i, continuation);
    }
}
