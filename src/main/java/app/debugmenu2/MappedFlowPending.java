package app.debugmenu2;

import app.actions.SwitchingLambda;
import app.hydration2.LiquidTypesStore;
import app.screens.ScreenEvent;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

// The kinds of MappedFlow whose collector (app.actions.SwitchingLambda kinds 23 and 25) is still out of the build,
// moved here whole; they move back into MappedFlow when SwitchingLambda comes in.
public final class MappedFlowPending implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final Object payload;

    public MappedFlowPending(kotlinx.coroutines.flow.Flow upstream, Object payload, int kind) {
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
            case 0: {
                Object result = flowToCollect.collect(new SwitchingLambda(collector, 23, (ObjectRef) payload), continuation);
                // A suspended collection passes COROUTINE_SUSPENDED through; any other completion
                // is reported as Unit.INSTANCE.
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = flowToCollect.collect(new SwitchingLambda(collector, 25, (ScreenEvent) payload), continuation);
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
