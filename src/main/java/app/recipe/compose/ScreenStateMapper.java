/*
 * Maps a UnitSystem to an OnNewUserUnits event as a suspend lambda of two arguments. invoke builds
 * a fresh instance through create, which stores the value in unitSystem, and then runs
 * invokeSuspend on it. invokeSuspend never suspends: it rethrows a failed result and wraps the
 * stored value.
 */
package app.recipe.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.event.OnNewUserUnits;
import units.UnitSystem;

public final class ScreenStateMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object unitSystem;

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A new instance on each call keeps one call's stored unit system apart from another's.
        return ((ScreenStateMapper) create((UnitSystem) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object unitSystem, kotlin.coroutines.Continuation continuation) {
        ScreenStateMapper mapper = new ScreenStateMapper(2, continuation);
        mapper.unitSystem = unitSystem;
        return mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // result is Unit.INSTANCE from invoke, so this throws only when resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);

        UnitSystem units = (UnitSystem) this.unitSystem;
        return new OnNewUserUnits(units);
    }

    public ScreenStateMapper(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
