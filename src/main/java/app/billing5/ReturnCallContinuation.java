package app.billing5;

public final class ReturnCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;
    public final BillingManager host;
    public Object value;

    public ReturnCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * The result goes to value, since this class has no result field; then bit 31 of state is set
     * and queryInAppProductDetails re-entered.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        state |= 0x80000000;
        return host.queryInAppProductDetails(null, this);
    }
}
