/*
 * Binds a one-argument function to a Fasting value so it can be run later with no arguments.
 */
package app.compose.lambda;

import app.fasting.events.Fasting;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitBlockLambda extends Lambda implements Function0 {

    public final int kind;
    public final Function1 function;
    public final Fasting argument;

    public UnitBlockLambda(Function1 function, Fasting argument, int kind) {
        super(0);
        this.kind = kind;
        this.function = function;
        this.argument = argument;
    }

    /**
     * Calls function with the stored argument, drops its result and returns Unit.INSTANCE; any
     * exception from function propagates.
     */
    @Override
    public Object invoke() {
        function.invoke(argument);
        return Unit.INSTANCE;
    }

}
