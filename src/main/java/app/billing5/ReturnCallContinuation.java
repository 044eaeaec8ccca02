package app.billing5;

public final class ReturnCallContinuation extends cn.c_2 {
    public int state;
    public final BillingManager host;
    public Object value;

    public ReturnCallContinuation(BillingManager host, an.c_2 continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * The result goes to value, since this class has no result field; then bit 31 of state is set
     * and returnCall re-entered.
     */
    @Override
    public final Object u(Object result) {
        value = result;
        state |= 0x80000000;
        return host.returnCall(null, this);
    }
}
