/*
 * Coroutine body that marks a remote-config loading state as loading and hands it to the owning
 * RemoteConfigViewModel. invoke builds a fresh copy through s with the given continuation, then
 * runs u with Unit. u finishes in one step and returns Unit rather than the suspended marker.
 */
package app.remoteconfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetLoadingCoroutine extends cn.i_2 implements Function2 {
    public final u80.b_2 loadingState;
    public final RemoteConfigViewModel owner;

    public SetLoadingCoroutine(u80.b_2 remoteConfigLoadingState, RemoteConfigViewModel remoteConfigViewModel, an.c_2 continuation) {
        super(2, continuation);
        this.loadingState = remoteConfigLoadingState;
        this.owner = remoteConfigViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLoadingCoroutine) s((dq.i0_2) obj, (an.c_2) obj2)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        return new SetLoadingCoroutine(this.loadingState, this.owner, continuation);
    }

    @Override
    public final Object u(Object obj) {
        bn.a_2 coroutineSuspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        u80.b_2 loadingState = this.loadingState;
        // The flag is set on the held state object before j receives it, so the owner gets the
        // state already marked true.
        loadingState.b.setValue(Boolean.TRUE);
        this.owner.mutableState.j(loadingState);
        return Unit.INSTANCE;
    }
}
