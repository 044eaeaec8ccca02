/*
 * Suspension frame for DailyStepsSaver.saveDailySteps. It carries a date, an elapsed millisecond
 * count, a double ratio and a saver slot across suspensions. Resuming re-enters saveDailySteps
 * with null as the first argument and this frame.
 */
package app.user2;

import java.time.LocalDate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DurationSuspendContinuation extends ContinuationImpl {

    public long elapsedMillis;

    public double ratio;

    public Object value;

    public int stateBits;

    public DailyStepsSaver cursor;

    public LocalDate date;

    public final DailyStepsSaver owner;

    public DurationSuspendContinuation(DailyStepsSaver owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        Object result = owner.saveDailySteps(null, this);
        return result;
    }
}
