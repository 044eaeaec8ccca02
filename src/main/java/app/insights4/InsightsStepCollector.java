package app.insights4;

import app.hydration3.KindedCollector;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards upstream through a KindedCollector with an index fixed by the variant given
 * at construction. Variant 1 (the courses' errors the insights tab collects) is here; the other
 * variants wait in InsightsStepCollectorPending until their callers compile.
 */
public final class InsightsStepCollector implements Flow<Object> {

    public final int variant;

    public final Flow upstream;

    public InsightsStepCollector(Flow flow, int variant) {
        this.variant = variant;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 1:
                Object result2 = this.upstream.collect(new KindedCollector(collector, 2), continuation);
                // A suspended result goes back unchanged so the caller suspends; a completed
                // result is replaced by Unit, dropping whatever collectWithIndex returned.
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
