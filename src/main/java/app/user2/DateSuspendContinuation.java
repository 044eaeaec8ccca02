/*
 * Suspension frame for GetDailyStepsInteractor2.getDailySteps that keeps a LocalDate and an
 * interactor slot across suspensions.
 */
package app.user2;

import java.time.LocalDate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DateSuspendContinuation extends ContinuationImpl {

    public GetDailyStepsInteractor2 cursor;

    public LocalDate date;

    public Object value;

    public int stateBits;

    public final GetDailyStepsInteractor2 owner;

    public DateSuspendContinuation(GetDailyStepsInteractor2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        // Resuming passes null as the first argument, so the only other thing the re-entered call
        // receives is this frame with its date and cursor.
        Object result = owner.getDailySteps(null, this);
        return result;
    }
}
