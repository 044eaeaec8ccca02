package app.billing5;

import app.settings.ConflictReport;
import billing2.Subscription;

public final class ListCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Subscription current;
    public BillingManager helper;
    public int index;
    public ConflictReport report;
    public Object result;
    public int state;
    public final BillingManager host;

    public ListCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * launchSubscriptionUpdateFlow is re-entered with null, null and 0, so index, current and report are kept here
     * rather than in those arguments.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return host.launchSubscriptionUpdateFlow(null, null, 0, this);
    }
}
