package app.coroutine6;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearCacheAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object cache;

    public ClearCacheAction(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds the receiver and continuation into a fresh copy, then runs its body with Unit as
        // the resumed value.
        return ((ClearCacheAction) create((s4.b_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each call gets its own copy holding the preferences, so this instance's cache field is
        // left untouched.
        ClearCacheAction copy = new ClearCacheAction(2, completion);
        copy.cache = value;
        return copy;
    }

    // Empties every entry of the preferences being edited.
    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        s4.b_2 $this$edit = (s4.b_2) this.cache;
        $this$edit.c();
        $this$edit.a.clear();
        return Unit.INSTANCE;
    }
}
