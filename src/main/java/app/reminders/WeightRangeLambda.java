/*
 * Builds the WEIGHT reminder's NotificationData from an enabled flag, an optional stored time and
 * an optional weekday. invoke copies the three arguments onto a new instance that keeps the same
 * WeightReminderPropertyInteractor owner, then runs the body at once. When no time is stored, the
 * body fills one in from a fixed morning window, so the result's time slot is never null.
 */
package app.reminders;

import an.Continuation;
import app.analytics.AppUtils;
import app.notification.permission.ReminderType;
import app.reminders2.NotificationData;
import bn.CoroutineSingletons;
import cn.SuspendLambda;
import java.time.DayOfWeek;
import java.time.LocalTime;
import jn.Function4;
import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class WeightRangeLambda extends SuspendLambda implements Function4 {
    public boolean enabled;
    public Long minutes;
    public DayOfWeek day;
    public final WeightReminderPropertyInteractor owner;

    @Override
    public final Object invoke(Object enabledArg, Object minutesArg, Object dayArg, Object continuationArg) {
        boolean enabledValue = ((Boolean) enabledArg).booleanValue();
        // Unlike enabled, minutes and day are cast without unboxing, so null is accepted for
        // either one and reaches the body unchanged.
        Long minutes = (Long) minutesArg;
        DayOfWeek day = (DayOfWeek) dayArg;
        // A new instance per call keeps this call's values off the shared lambda while still
        // passing on the owner.
        WeightRangeLambda remindersContainer = new WeightRangeLambda(this.owner, (Continuation) continuationArg);
        remindersContainer.enabled = enabledValue;
        remindersContainer.minutes = minutes;
        remindersContainer.day = day;
        return remindersContainer.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapAndThrow(result);
        boolean enabled = this.enabled;
        Long minutes = this.minutes;
        DayOfWeek day = this.day;
        ReminderType reminderType = ReminderType.WEIGHT;
        if (minutes == null) {
            // No stored time: pick a random second of the day between 07:30 and 07:55
            LocalTime start = LocalTime.of(7, 30);
            LocalTime end = LocalTime.of(7, 55);
            Object rangeCompanion = IntRange.w;
            // The window is measured in seconds of the day, with both ends included at step 1:
            // 07:30 is 27000 and 07:55 is 28500, giving 1501 candidate values.
            final IntRange intRange = new IntRange(start.toSecondOfDay(), end.toSecondOfDay(), 1);
            long nextLong = qn.s_2.k(on.f_2.d, intRange);
            // In this branch the value stored in minutes is drawn from the seconds-based window
            // above; a stored, non-null value skips this block and is passed on as it is.
            minutes = nextLong;
        }
        // day may be null and is forwarded as it is, while the second and last Long slots stay
        // null for weight reminders.
        return new NotificationData(reminderType, enabled, minutes, (Long) null, day, (Long) null);
    }


    public WeightRangeLambda(WeightReminderPropertyInteractor weightReminderPropertyInteractor, Continuation continuation) {
        super(4, continuation);
        owner = weightReminderPropertyInteractor;
    }
}
