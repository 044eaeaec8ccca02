package app.billing5;

public final class GateCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object helper;
    public Object slot;
    public int state;
    public final BillingManager host;

    public GateCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * The resumed value lands in slot; bit 31 of state is set before queryAllPurchases re-enters with this
     * object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        slot = result;
        state |= 0x80000000;
        return host.queryAllPurchases(this);
    }
}
