/*
 * One-shot suspend lambda for a j0_2 pager state. create copies the store and callback with a new
 * continuation, and invoke creates a copy and runs it at once. The body never suspends. When d()
 * is false, it turns the page index from e.a() into an OnBadgeSelected event for onState.
 */
package app.bodystatus2;

import bn.CoroutineSingletons;

import cn.SuspendLambda;

import an.Continuation;

import app.bodystatus3.BodyStatus;
import app.bodystatus3.OnBadgeSelected;

import coroutine.core.i0_2;

import i0.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationStateCollector extends SuspendLambda implements Function2 {
    public final Function1 onState;
    public final j0_2 store;

    public NavigationStateCollector(j0_2 pagerState, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.store = pagerState;
        this.onState = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigationStateCollector(this.store, continuation, this.onState);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigationStateCollector) create((i0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        j0_2 pagerState = this.store;
        // Report the settled page only once scrolling has stopped.
        if (!pagerState.d()) {
            // The page index is used directly as an index into BodyStatus.getEntries(), so it must
            // be within that list's range.
            this.onState.invoke(new OnBadgeSelected((BodyStatus) BodyStatus.getEntries().get(pagerState.e.a())));
        }
        return Unit.INSTANCE;
    }
}
