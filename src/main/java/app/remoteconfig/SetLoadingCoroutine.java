package app.remoteconfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetLoadingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final u80.b_2 loadingState;
    public final RemoteConfigViewModel owner;

    public SetLoadingCoroutine(u80.b_2 remoteConfigLoadingState, RemoteConfigViewModel remoteConfigViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.loadingState = remoteConfigLoadingState;
        this.owner = remoteConfigViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy built by s and bound to the given continuation. The first
        // argument is not kept.
        return ((SetLoadingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetLoadingCoroutine(this.loadingState, this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        u80.b_2 loadingState = this.loadingState;
        // The flag is set before the state is handed to mutableState, so the object already
        // reports true when it arrives.
        loadingState.b.setValue(Boolean.TRUE);
        this.owner.mutableState.j(loadingState);
        return Unit.INSTANCE;
    }
}
