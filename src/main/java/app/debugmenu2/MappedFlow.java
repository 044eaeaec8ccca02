package app.debugmenu2;

import app.actions.SwitchingLambda;
import app.hydration2.LiquidTypesStore;
import app.screens.ScreenEvent;

import kn.i0_2;

import kotlin.Unit;

// Wraps the upstream collector according to kind before collecting
public final class MappedFlow implements gq.i_2 {
    public final int kind;
    public final gq.i_2 upstream;
    public final Object payload;

    public MappedFlow(gq.i_2 upstream, Object payload, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.payload = payload;
    }

    /**
     * payload must match kind: i0_2 for 0, LiquidTypesStore for 1, ScreenEvent for any other
     * value, or the cast throws ClassCastException.
     */
    @Override
    public final Object d(gq.j_2 collector, an.c_2 continuation) {
        int k = this.kind;
        gq.i_2 flowToCollect = this.upstream;
        Object payload = this.payload;

        switch (k) {
            case 0: {
                Object result = flowToCollect.d(new SwitchingLambda(collector, 23, (i0_2) payload), continuation);
                // A suspended collection passes COROUTINE_SUSPENDED through; any other completion
                // is reported as Unit.a.
                return result != bn.a_2.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            case 1: {
                Object result = flowToCollect.d(new SwitchingLambda(collector, 24, (LiquidTypesStore) payload), continuation);
                return result != bn.a_2.COROUTINE_SUSPENDED ? Unit.a : result;
            }
            default: {
                Object result = flowToCollect.d(new SwitchingLambda(collector, 25, (ScreenEvent) payload), continuation);
                return result != bn.a_2.COROUTINE_SUSPENDED ? Unit.a : result;
            }
        }
    }
}
