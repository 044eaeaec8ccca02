package app.billing5;

import kotlin.jvm.functions.Function2;

public final class QuadCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object bucket;
    public Function2 cb1;
    public Function2 cb2;
    public Object payload;
    public Object result;
    public int state;
    public final BillingManager host;

    public QuadCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * queryPurchases is re-entered with three null arguments; payload, bucket and both callbacks are
     * kept here across the suspension instead.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return host.queryPurchases(null, null, null, this);
    }
}
