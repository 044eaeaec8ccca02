/*
 * A zero-argument callback that reads the action from a PromptButtonUi and passes it to a
 * Function1 each time it runs. All four branches of the nested switch on mode make the same call,
 * so mode does not change what happens. The action is fetched at invoke time, not when the lambda
 * is built.
 */
package app.compose;

import app.dashboard2.PromptButtonUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueCallbackLambda extends Lambda implements Function0 {
    public final PromptButtonUi holder;
    public final int mode;
    public final Function1 onValue;

    public ValueCallbackLambda(Function1 function1, PromptButtonUi promptButtonUi, int mode) {
        // Arity 0 matches Function0; the callback takes no input and returns Unit.
        super(0);
        this.mode = mode;
        this.onValue = function1;
        this.holder = promptButtonUi;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final PromptButtonUi promptButtonUi = this.holder;
        final Function1 function1 = this.onValue;
        final int i = this.mode;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // getAction is called per invocation rather than once at construction.
                        function1.invoke(promptButtonUi.getAction());
                        break;
                    default:
                        function1.invoke(promptButtonUi.getAction());
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (i) {
                    case 0:
                        function1.invoke(promptButtonUi.getAction());
                        break;
                    default:
                        function1.invoke(promptButtonUi.getAction());
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
