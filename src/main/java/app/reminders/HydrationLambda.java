/*
 * Combines four hydration reminder inputs into one NotificationData of type HYDRATION. invoke
 * unboxes the enabled flag and three numbers, puts them on a new instance bound to the caller's
 * continuation and runs its body straight away. The body builds the result without suspending.
 */
package app.reminders;

import an.Continuation;
import app.analytics.AppUtils;
import app.notification.permission.ReminderType;
import app.reminders2.NotificationData;
import bn.CoroutineSingletons;
import cn.SuspendLambda;
import java.time.DayOfWeek;
import jn.Function5;
import kotlin.Unit;

public final class HydrationLambda extends SuspendLambda implements Function5 {
    public boolean enabled;
    public long minutes;
    public long hydrationMl;
    public long goal;

    /**
     * Arguments arrive untyped, in the order enabled, minutes, hydration amount, goal. A value of
     * the wrong type fails its cast with ClassCastException, and a null fails unboxing.
     */
    @Override
    public final Object invoke(Object enabledArg, Object minutesArg, Object hydrationArg, Object goalArg, Object continuationArg) {
        boolean enabledValue = ((Boolean) enabledArg).booleanValue();
        long minutesValue = ((Number) minutesArg).longValue();
        long hydrationValue = ((Number) hydrationArg).longValue();
        long goalValue = ((Number) goalArg).longValue();
        // The arity of 5 counts the four values plus the continuation. A fresh instance per call
        // keeps each combination's values apart.
        HydrationLambda connectionStabilityState = new HydrationLambda(5, (Continuation) continuationArg);
        connectionStabilityState.enabled = enabledValue;
        connectionStabilityState.minutes = minutesValue;
        connectionStabilityState.hydrationMl = hydrationValue;
        connectionStabilityState.goal = goalValue;
        return connectionStabilityState.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapAndThrow(result);
        // The weekday slot is always null here. For example, inputs (true, 540, 250, 2000) produce
        // HYDRATION, true, 540, 250, null, 2000.
        return new NotificationData(ReminderType.HYDRATION, enabled, new Long(minutes), new Long(hydrationMl), (DayOfWeek) null, new Long(goal));
    }

    public HydrationLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
