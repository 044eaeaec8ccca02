/*
 * Keeps the suspended state of HydrationRunner.b; resuming stores the result and calls b again
 * with this object.
 */
package app.insights4;

import hydration.HydrationRunner;

public final class InsightsRefreshSuspendState extends cn.c_2 {
    public Object result;
    public final HydrationRunner source;
    public int label;

    public InsightsRefreshSuspendState(HydrationRunner hydrationRunner, an.c_2 continuation) {
        super(continuation);
        this.source = hydrationRunner;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resume of this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.source.b(null, this);
    }
}
