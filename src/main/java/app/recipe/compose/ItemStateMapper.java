/*
 * Maps a SaveResult to an OnRecipeSaveUpdate event as a suspend lambda of two arguments. invoke
 * builds a fresh instance through create, which stores the value in saveResult, and then runs
 * invokeSuspend on it. invokeSuspend never suspends: it rethrows a failed result and wraps the
 * stored value.
 */
package app.recipe.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.event.OnRecipeSaveUpdate;
import app.recipe2.SaveResult;

public final class ItemStateMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object saveResult;

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A new instance on each call keeps the stored saveResult of one call apart from any other
        // call.
        return ((ItemStateMapper) create((SaveResult) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object saveResult, kotlin.coroutines.Continuation continuation) {
        ItemStateMapper mapper = new ItemStateMapper(2, continuation);
        mapper.saveResult = saveResult;
        return mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Here result is always Unit.INSTANCE from invoke, so the rethrow only matters if the
        // coroutine machinery resumes with a failure.
        kotlin.ResultKt.throwOnFailure(result);

        SaveResult saveResult = (SaveResult) this.saveResult;
        return new OnRecipeSaveUpdate(saveResult);
    }

    public ItemStateMapper(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
