/*
 * Wraps a SaveResult in an OnRecipeSaveUpdate, completing in one step without suspending.
 */
package app.recipes.saved;

import app.recipe2.SaveResult;
import app.recipes.mvi.OnRecipeSaveUpdate;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object source;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts to SaveResult before calling create, so a wrong type fails here; create
        // itself stores any object, and invokeSuspend casts it again.
        return ((FlowStateMapper) create((SaveResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlowStateMapper flowStateMapper = new FlowStateMapper(2, continuation);
        // Stored on the new copy, not on this instance, so one mapper can be invoked repeatedly.
        flowStateMapper.source = obj;
        return flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown instead of producing an update.
        kotlin.ResultKt.throwOnFailure(obj);
        SaveResult saveResult = (SaveResult) this.source;
        return new OnRecipeSaveUpdate(saveResult);
    }

    public FlowStateMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
