/*
 * A two-argument suspend lambda that answers whether a DataState is the very instance captured
 * when the lambda was built. invoke makes a fresh copy through create, which stores the first
 * argument in state, and then runs invokeSuspend on that copy, so each test works on its own
 * object.
 */
package app.datastore;

import an.Continuation;
import bn.CoroutineSingletons;
import cn.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActiveStateCollector extends SuspendLambda implements Function2 {
    public final DataState $initialState;
    /**
     * Set by create to the first argument passed to invoke, and compared by reference in
     * invokeSuspend.
     */
    public Object state;

    public ActiveStateCollector(DataState dataState, Continuation<? super ActiveStateCollector> continuation) {
        super(2, continuation);
        this.$initialState = dataState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActiveStateCollector) create((DataState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActiveStateCollector activeStateCollector = new ActiveStateCollector(this.$initialState, continuation);
        activeStateCollector.state = obj;
        return activeStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        // A ColorRole or FinalState initial state always gives false; otherwise the result is true
        // only for the same object, so an equal but separate DataState gives false.
        return !(this.$initialState instanceof ColorRole) && !(this.$initialState instanceof FinalState) && ((DataState) this.state) == this.$initialState;
    }
}
