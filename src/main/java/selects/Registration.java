package selects;

import app.serialization.ResultSource;

import kotlin.jvm.functions.Function3;

import animation2.FastingComposeLambda;

public final class Registration {
    public final Object result;
    public final Function3 registerFn;
    public final Function3 cancelFn;
    public final Function3 processFn;

    /**
     * Each argument is stored once in a final field. The ResultSource is kept only as Object, and
     * the FastingComposeLambda only as an Function3.
     */
    public Registration(ResultSource resultSource, Function3 action, Function3 action2, FastingComposeLambda fastingComposeLambda) {
        this.result = resultSource;
        this.registerFn = action;
        this.cancelFn = action2;
        this.processFn = fastingComposeLambda;
    }
}
