package app.billing5;

/**
 * Continuation for BillingManager.primaryCall; its fields hold what must outlive a suspension.
 */
public final class PrimaryCallContinuation extends cn.c_2 {
    public Object helper;
    public lq.d_2 guard;
    public Object result;
    public int state;
    public final BillingManager host;

    public PrimaryCallContinuation(BillingManager host, an.c_2 continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * Stores the resumed value and sets bit 31 of state, then re-enters primaryCall with only this
     * object.
     */
    @Override
    public final Object u(Object result) {
        this.result = result;
        state |= 0x80000000;
        return host.primaryCall(this);
    }
}
