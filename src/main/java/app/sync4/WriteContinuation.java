/*
 * Suspension record for PelvenoRemindersEnabledInteractor.run. u stores the resumed value and
 * re-enters run with a null first argument and this object.
 */
package app.sync4;

import app.hydration3.PelvenoRemindersEnabledInteractor;

public final class WriteContinuation extends cn.c_2 {
    public Object result;
    public int state;
    public final PelvenoRemindersEnabledInteractor service;

    public WriteContinuation(PelvenoRemindersEnabledInteractor service, an.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // Bit 31 marks state as a resumption, and the lower bits keep the stored step.
        state |= 0x80000000;
        return service.run(null, this);
    }
}
