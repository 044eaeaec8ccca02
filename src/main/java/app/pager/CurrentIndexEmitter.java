package app.pager;

import coroutine.core.i0_2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Effect body launched from LessonPagerContent. Each launch gets a fresh copy through s, carrying
 * its own continuation.
 */
public final class CurrentIndexEmitter extends cn.i_2 implements Function2 {
    public final Function1 onPageChanged;
    public final PagerState pagerState;

    public CurrentIndexEmitter(PagerState pagerState, an.c_2 continuation, Function1 function1) {
        super(2, continuation);
        this.onPageChanged = function1;
        this.pagerState = pagerState;
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        Function1 function1 = this.onPageChanged;
        return new CurrentIndexEmitter(this.pagerState, continuation, function1);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrentIndexEmitter) s((i0_2) obj, (an.c_2) obj2)).u(Unit.INSTANCE);
    }

    // Reports the pager's current page to the callback.
    @Override
    public final Object u(Object obj) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        // Runs to completion without suspending: it reads the index once and boxes it for the
        // callback.
        int currentIndex = this.pagerState.e.a();
        Function1 function1 = this.onPageChanged;
        function1.invoke(new Integer(currentIndex));
        return Unit.INSTANCE;
    }
}
