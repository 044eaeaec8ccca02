package app.billing5;

import billing2.Product;

public final class MapCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingManager helper;
    public Object result;
    public int state;
    public Product subject;
    public final BillingManager host;

    public MapCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * Sets bit 31 of state and re-enters launchPurchaseFlow with a null first argument; subject and helper
     * stay in these fields.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return host.launchPurchaseFlow(null, this);
    }
}
