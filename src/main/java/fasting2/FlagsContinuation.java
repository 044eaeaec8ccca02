/*
 * Three-Boolean suspend lambda that builds IngredientFlags: invoke unboxes the first three
 * arguments onto a fresh instance created with arity 4 and runs invokeSuspend, which passes the
 * result to throwOnFailure and returns the flags without suspending.
 */
package fasting2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import ingredient.IngredientFlags;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

public final class FlagsContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean firstFlag;

    public FlagsContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A null argument throws NullPointerException here on unboxing.
        boolean booleanValue = (Boolean) obj;
        boolean booleanValue2 = (Boolean) obj2;
        boolean booleanValue3 = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        FlagsContinuation flagsContinuation = new FlagsContinuation(4, continuation);
        flagsContinuation.firstFlag = booleanValue;
        flagsContinuation.secondFlag = booleanValue2;
        flagsContinuation.thirdFlag = booleanValue3;
        return flagsContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Arguments map in call order to firstFlag, secondFlag and thirdFlag, whatever order the
        // fields are declared in.
        return new IngredientFlags(this.firstFlag, this.secondFlag, this.thirdFlag);
    }
}
