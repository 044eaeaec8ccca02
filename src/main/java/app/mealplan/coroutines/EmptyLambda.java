/*
 * A Kotlin function with no arguments that does nothing and returns Unit. The shared INSTANCE is
 * built with arity 0.
 */
package app.mealplan.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda extends kotlin.jvm.internal.Lambda implements Function0 {

    public static final EmptyLambda INSTANCE = new EmptyLambda(0);

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyLambda(int arity) {
        super(arity);
    }
}
