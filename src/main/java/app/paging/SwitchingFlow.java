/*
 * Wraps an upstream flow so that collecting it sends each value through an
 * AnalyticsPropertiesMapper built around the downstream collector and the shared
 * DeviceAndFlowHolder. Mode 0 builds the mapper with 0, and any other mode builds it with 1. The
 * method returns the upstream's suspension marker if it suspends, or Unit otherwise.
 */
package app.paging;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final DeviceAndFlowHolder transformer;

    /**
     * No mode is rejected here; for example, 5 and 1 behave the same because both take the default
     * branch.
     */
    public SwitchingFlow(Flow flow, DeviceAndFlowHolder transformer, int i) {
        this.mode = i;
        this.upstream = flow;
        this.transformer = transformer;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CoroutineSingletons coroutineSingletons;
        CoroutineSingletons coroutineSingletons2;
        int i = this.mode;
        Flow flow = this.upstream;
        DeviceAndFlowHolder transformer = this.transformer;
        switch (i) {
            case 0:
                // Each collect creates a new mapper, so separate collections do not share mapper
                // state.
                Object collect = flow.collect(new AnalyticsPropertiesMapper(flowCollector, transformer, 0), continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            default:
                Object collect2 = flow.collect(new AnalyticsPropertiesMapper(flowCollector, transformer, 1), continuation);
                coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect2 == coroutineSingletons2 ? collect2 : Unit.INSTANCE;
        }
    }
}
