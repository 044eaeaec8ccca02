/*
 * Keeps a suspended GetDailyStepsInteractor.getDailySteps call resumable, holding the interactor,
 * the resume result, the label, and an owner slot.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DailyStepsContinuation extends ContinuationImpl {
    public GetDailyStepsInteractor savedOwner;
    public final GetDailyStepsInteractor owner;
    public Object result;
    public int label;

    public DailyStepsContinuation(GetDailyStepsInteractor getDailyStepsInteractor, Continuation continuation) {
        super(continuation);
        this.owner = getDailyStepsInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit of label set, getDailySteps treats this frame as a resume and carries
        // on with its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDailySteps(null, null, this);
    }
}
