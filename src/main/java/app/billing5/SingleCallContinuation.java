package app.billing5;

public final class SingleCallContinuation extends cn.c_2 {
    public Object receiver;
    public int state;
    public final BillingManager host;

    public SingleCallContinuation(BillingManager host, an.c_2 continuation) {
        super(continuation);
        this.host = host;
    }

    /**
     * The resumed value goes into receiver; bit 31 of state is set before singleCall re-enters
     * with null.
     */
    @Override
    public final Object u(Object result) {
        receiver = result;
        state |= 0x80000000;
        return host.singleCall(null, this);
    }
}
