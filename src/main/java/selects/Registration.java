/*
 * Groups a ResultSource with three callbacks in final fields, in constructor order: registerFn,
 * cancelFn, then the FastingComposeLambda as processFn; the class only stores them and calls none
 * of them.
 */
package selects;

import app.serialization.ResultSource;

import functions.Action;

import animation2.FastingComposeLambda;

public final class Registration {
    public final Object result;
    public final Action registerFn;
    public final Action cancelFn;
    public final Action processFn;

    public Registration(ResultSource resultSource, Action action, Action action2, FastingComposeLambda fastingComposeLambda) {
        this.result = resultSource;
        this.registerFn = action;
        this.cancelFn = action2;
        this.processFn = fastingComposeLambda;
    }
}
