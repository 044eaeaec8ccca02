/*
 * Continuation frame for GetIsUserPaidInteractor.invoke: its fields keep that call's locals while
 * it is suspended, and resuming re-enters invoke with a null first argument and this frame.
 */
package app.datastore;

import an.Continuation;

public final class ResumeAContinuation extends cn.ContinuationImpl {
    public final GetIsUserPaidInteractor interactor;
    public Object firstValue;
    public kn.i0_2 billingClient;
    public DataStore previousStore;
    public Object secondValue;
    public int label;
    public Object result;
    public Object value;

    public ResumeAContinuation(GetIsUserPaidInteractor getIsUserPaidInteractor, Continuation<? super ResumeAContinuation> continuation) {
        super(continuation);
        this.interactor = getIsUserPaidInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so step 2 becomes -2147483646 and
        // the low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.invoke(null, (ResumeAContinuation) this);
    }
}
