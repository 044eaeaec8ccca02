/*
 * Flow that forwards collection to a source flow. It wraps the downstream collector in a
 * HydrationFlowCollector that also receives the HydrationInfo and a mode chosen from kind. The
 * source's suspension marker is passed straight back; any other result becomes Unit.
 */
package app.hydration;

import app.fasting.events2.HydrationInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {

    public final int kind;

    public final Flow source;

    public final HydrationInfo info;

    public MappedFlow(Flow source, HydrationInfo hydrationInfo, int kind) {
        this.kind = kind;
        this.source = source;
        this.info = hydrationInfo;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect;
        int kind = this.kind;
        Flow source = this.source;
        HydrationInfo hydrationInfo = this.info;
        // Only kind 0 selects mode 0. Every other kind, whether negative or large, falls to the
        // default and uses mode 1, so kind 2 behaves like kind 1.
        switch (kind) {
            case 0:
                FlowCollector kindZeroCollector = new HydrationFlowCollector(flowCollector, hydrationInfo, 0);
                collect = source.collect(kindZeroCollector, continuation);
                // Returning the marker unchanged lets the caller suspend as well. Any other result
                // means collection has finished, and it is reported as Unit.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            default:
                FlowCollector defaultCollector = new HydrationFlowCollector(flowCollector, hydrationInfo, 1);
                collect = source.collect(defaultCollector, continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
        }
    }
}
