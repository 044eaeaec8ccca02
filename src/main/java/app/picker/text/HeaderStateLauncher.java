/*
 * Runs as a coroutine body that gets a value from PickerLayout.buildPostfixDrawable and writes it
 * into the captured t1_2 state holder. invoke builds a fresh instance through create, bound to the
 * given continuation, and starts it with Unit. The body has no suspension point, so it finishes
 * within that single call.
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

public final class HeaderStateLauncher extends SuspendLambda implements Function2 {
    public final t1_2 $state;
    public final PickerLayout this$0;

    public HeaderStateLauncher(t1_2 state, PickerLayout pickerLayout, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.this$0 = pickerLayout;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HeaderStateLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new HeaderStateLauncher(this.$state, this.this$0, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resume is rethrown here, before any layout work or state
        // write happens.
        ResultKt.throwOnFailure(obj);
        HasIntrinsicSize2 hasIntrinsicSize2BuildPostfixDrawable = PickerLayout.buildPostfixDrawable(this.this$0);
        this.$state.setValue(hasIntrinsicSize2BuildPostfixDrawable);
        return Unit.INSTANCE;
    }
}
