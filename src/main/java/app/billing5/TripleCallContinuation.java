package app.billing5;

public final class TripleCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object helper;
    public Object result;
    public Object slotA;
    public String slotB;
    public int state;
    public final BillingManager host;

    public TripleCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * Both leading arguments to queryProductDetails are null on re-entry, so only slotA, slotB and helper
     * carry data back in.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return host.queryProductDetails(null, null, this);
    }
}
