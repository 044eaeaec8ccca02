/*
 * Holds resume state for SwitchingLambda.b: u stores the resumed result, sets the top bit of label
 * and calls b again with a null first argument and this object.
 */
package app.flow.continuation;

import app.actions.SwitchingLambda;

public final class UpdateFlowContinuation extends cn.c_2 {

    public final SwitchingLambda source;

    public Object result;
    public int label;

    public UpdateFlowContinuation(SwitchingLambda source, an.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object u(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return source.b(null, this);
    }
}
