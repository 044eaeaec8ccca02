/*
 * Suspension record for PelvenoRemindersEnabledInteractor.run. u keeps the resumed value in result
 * and re-enters run with a null first argument.
 */
package app.debugmenu2;

import app.hydration3.PelvenoRemindersEnabledInteractor;

public final class RefreshContinuation extends cn.c_2 {
    public Object result;
    public int state;
    public final PelvenoRemindersEnabledInteractor service;

    public RefreshContinuation(PelvenoRemindersEnabledInteractor service, an.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // OR-ing in 0x80000000 sets the sign bit and leaves the step number in the low bits.
        state |= 0x80000000;
        return service.run(null, this);
    }
}
