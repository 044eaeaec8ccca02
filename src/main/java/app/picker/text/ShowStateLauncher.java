/*
 * Runs as a coroutine body that asks PickerLayout.buildItemList for a ym.b_2 value and stores it
 * in the captured t1_2 state holder. invoke creates a fresh instance bound to the supplied
 * continuation and runs it with Unit. There is no suspension point, so the list is built and
 * stored within that one call.
 */
package app.picker.text;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import w0.t1_2;

public final class ShowStateLauncher extends SuspendLambda implements Function2 {
    public final t1_2 $state;
    public final PickerLayout this$0;

    public ShowStateLauncher(t1_2 state, PickerLayout pickerLayout, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.this$0 = pickerLayout;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStateLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowStateLauncher(this.$state, this.this$0, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, which leaves the state unchanged in that case.
        ResultKt.throwOnFailure(obj);
        ym.b_2 buildItemList = PickerLayout.buildItemList(this.this$0);
        this.$state.setValue(buildItemList);
        return Unit.INSTANCE;
    }
}
