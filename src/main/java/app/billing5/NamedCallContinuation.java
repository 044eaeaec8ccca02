package app.billing5;

public final class NamedCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingManager helper;
    public Object result;
    public int state;
    public String token;
    public final BillingManager host;

    public NamedCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * Sets bit 31 of state and re-enters consumePurchase with a null first argument, so token and helper
     * carry the data.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return host.consumePurchase(null, this);
    }
}
