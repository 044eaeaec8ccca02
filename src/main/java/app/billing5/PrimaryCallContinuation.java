package app.billing5;

/**
 * Continuation for BillingManager.ensureConnected; its fields hold what must outlive a suspension.
 */
public final class PrimaryCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object helper;
    public kotlinx.coroutines.sync.MutexImpl guard;
    public Object result;
    public int state;
    public final BillingManager host;

    public PrimaryCallContinuation(BillingManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * Stores the resumed value and sets bit 31 of state, then re-enters ensureConnected with only this
     * object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return host.ensureConnected(this);
    }
}
