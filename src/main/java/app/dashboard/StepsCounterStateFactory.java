/*
 * Wraps a StepsCounterState in an OnStepsProgressUpdated event. i casts p1 and ignores p2, so a p1
 * that is not a StepsCounterState throws ClassCastException. FACTORY is the shared instance.
 */
package app.dashboard;

import app.dashboard2.OnStepsProgressUpdated;
import app.dashboard2.StepsCounterState;
import kotlin.jvm.functions.Function2;

public final class StepsCounterStateFactory extends kn.a_2 implements Function2 {
    public static final StepsCounterStateFactory FACTORY = new StepsCounterStateFactory(2, OnStepsProgressUpdated.class, "<init>(Ltech/torravel/fastingapp/ui/dashboard/model/StepsCounterState;)V");

    @Override
    public final Object i(Object p1, Object p2) {
        return new OnStepsProgressUpdated((StepsCounterState) p1);
    }

    public StepsCounterStateFactory(int arity, Class owner, String signature) {
        super(arity, owner, signature);
    }
}
