package app.flow.continuation;

/**
 * Continuation for ValidateBillingProductsInteractor.validate; savedSource is extra state kept across a
 * suspension.
 */
public final class RefreshFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ValidateBillingProductsInteractor source;

    public ValidateBillingProductsInteractor savedSource;
    public Object result;
    public int label;

    public RefreshFlowContinuation(ValidateBillingProductsInteractor source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Resuming re-enters validate with a null first argument; the state comes from this object.
        return source.validate(null, this);
    }
}
