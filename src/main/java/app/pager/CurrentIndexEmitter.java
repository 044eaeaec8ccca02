/*
 * Coroutine body that reads the pager's current page once and passes it, boxed as an Integer, to
 * the onPageChanged callback. LessonPagerContent remembers one instance per callback and
 * PagerState pair. It launches that instance in a LaunchedEffect keyed on a value read from the
 * pager, so each key change reports the page again. create copies both fields into a fresh
 * instance for each run, and invoke chains create and invokeSuspend.
 */
package app.pager;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CurrentIndexEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onPageChanged;
    public final PagerState pagerState;

    public CurrentIndexEmitter(PagerState pagerState, kotlin.coroutines.Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.onPageChanged = function1;
        this.pagerState = pagerState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Function1 function1 = this.onPageChanged;
        return new CurrentIndexEmitter(this.pagerState, continuation, function1);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope; only the Continuation is kept, and the body always starts
        // from Unit.
        return ((CurrentIndexEmitter) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reports the pager's current page to the callback.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any page is read.
        kotlin.ResultKt.throwOnFailure(obj);
        int currentIndex = this.pagerState.getCurrentPage();
        Function1 function1 = this.onPageChanged;
        function1.invoke(new Integer(currentIndex));
        return Unit.INSTANCE;
    }
}
