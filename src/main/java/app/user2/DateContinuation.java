/*
 * Keeps a suspended DailyStepsEnsurer.ensureDailySteps call resumable, with slots for a count, a
 * double amount, a LocalDate and the owner across a suspension.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.time.LocalDate;

public final class DateContinuation extends ContinuationImpl {
    public int count;
    public double amount;
    public LocalDate date;
    public final DailyStepsEnsurer owner;
    public DailyStepsEnsurer savedOwner;
    public Object result;
    public int label;

    public DateContinuation(DailyStepsEnsurer dailyStepsEnsurer, Continuation continuation) {
        super(continuation);
        this.owner = dailyStepsEnsurer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks a resume, so ensureDailySteps goes on from the stored
        // step and does not begin again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensureDailySteps(null, this);
    }
}
