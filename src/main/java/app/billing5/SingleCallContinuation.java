package app.billing5;

public final class SingleCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object receiver;
    public int state;
    public final BillingManager host;

    public SingleCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * The resumed value goes into receiver; bit 31 of state is set before querySubsProductDetails re-enters
     * with null.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        receiver = result;
        state |= 0x80000000;
        return host.querySubsProductDetails(null, this);
    }
}
