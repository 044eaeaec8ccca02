package app.debugmenu2;

import app.hydration2.LiquidTypesStore;

import kotlin.Unit;

// Wraps the upstream collector according to kind before collecting
public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final Object payload;

    public MappedFlow(kotlinx.coroutines.flow.Flow upstream, Object payload, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.payload = payload;
    }

    /**
     * payload must match kind: ObjectRef for 0, LiquidTypesStore for 1, ScreenEvent for any other
     * value, or the cast throws ClassCastException.
     */
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        int k = this.kind;
        kotlinx.coroutines.flow.Flow flowToCollect = this.upstream;
        Object payload = this.payload;

        switch (k) {
            case 1: {
                // The liquid-type rows become LiquidType models through the store's mapper.
                LiquidTypesStore store = (LiquidTypesStore) payload;
                Object result = flowToCollect.collect((kotlinx.coroutines.flow.FlowCollector) (value, cont) -> collector.emit(store.getCache().mapList((java.util.List) value), cont), continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default:
                // Kinds 0 and 2 (SwitchingLambda kinds 23 and 25) wait in MappedFlowPending.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
