/*
 * Suspension record for SwitchingLambda.invoke. On resume it saves the value, flags state, and
 * re-enters invoke with null and itself.
 */
package app.debugmenu2;

import app.actions.SwitchingLambda;

public final class FetchContinuation extends cn.c_2 {
    public Object result;
    public int state;
    public final SwitchingLambda service;

    public FetchContinuation(SwitchingLambda service, an.c_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // Setting bit 31 makes state negative, and the step value stays in the lower bits.
        state |= 0x80000000;
        return service.invoke(null, this);
    }
}
