package app.billing5;

public final class FlagCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean connected;
    public BillingManager helper;
    public kotlinx.coroutines.sync.Mutex mutex;
    public Object result;
    public int state;
    public Object task;
    public final BillingManager host;

    public FlagCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * Sets bit 31 of state and re-enters runWithConnection with null; the connected flag, mutex and task
     * stay in these fields.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return host.runWithConnection(null, this);
    }
}
