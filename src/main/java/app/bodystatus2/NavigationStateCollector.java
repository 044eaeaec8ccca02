package app.bodystatus2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.bodystatus3.BodyStatus;
import app.bodystatus3.OnBadgeSelected;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onState;
    public final PagerState store;

    public NavigationStateCollector(PagerState pagerState, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.store = pagerState;
        this.onState = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance that shares the same pager and callback.
        return new NavigationStateCollector(this.store, continuation, this.onState);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigationStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PagerState pagerState = this.store;
        // Report the settled page only once scrolling has stopped.
        if (!pagerState.d()) {
            // The pager value is used as an index into BodyStatus entries, so pages must follow
            // declaration order. An out-of-range value throws.
            this.onState.invoke(new OnBadgeSelected((BodyStatus) BodyStatus.getEntries().get(pagerState.e.a())));
        }
        return Unit.INSTANCE;
    }
}
