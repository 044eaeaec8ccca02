/*
 * Maps a Boolean to an OnRecipeSaveProgress carrying that value, completing in one step without
 * suspending.
 */
package app.recipes.saved;

import app.recipes.mvi.OnRecipeSaveProgress;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanToStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so the receiver's own enabled field
        // stays as it was; a null or non-Boolean argument throws on the cast or the unboxing.
        return ((BooleanToStateMapper) create(((Boolean) obj).booleanValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanToStateMapper booleanToStateMapper = new BooleanToStateMapper(2, continuation);
        booleanToStateMapper.enabled = ((Boolean) obj).booleanValue();
        return booleanToStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, before any state object is built.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        return new OnRecipeSaveProgress(enabled);
    }

    public BooleanToStateMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
