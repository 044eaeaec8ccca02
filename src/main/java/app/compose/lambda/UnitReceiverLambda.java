/*
 * Binds a one-argument function to a Hydration value so it can be run later with no arguments.
 */
package app.compose.lambda;

import app.fasting.events.Hydration;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitReceiverLambda extends Lambda implements Function0 {

    public final int kind;
    public final Function1 function;
    public final Hydration receiver;

    public UnitReceiverLambda(Function1 function, Hydration receiver, int kind) {
        super(0);
        this.kind = kind;
        this.function = function;
        this.receiver = receiver;
    }

    /**
     * Calls function with the stored receiver, drops its result and returns Unit.INSTANCE; any
     * exception from function propagates.
     */
    @Override
    public Object invoke() {
        function.invoke(receiver);
        return Unit.INSTANCE;
    }

}
