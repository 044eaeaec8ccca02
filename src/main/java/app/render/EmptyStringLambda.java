/*
 * Single-argument function that ignores its ao.j1_2 input and returns the empty string; INSTANCE
 * is the shared copy.
 */
package app.render;

import kotlin.jvm.functions.Function1;

public final class EmptyStringLambda extends kn.r_2 implements Function1<ao.j1_2, String> {
    public static final EmptyStringLambda INSTANCE = new EmptyStringLambda(1);

    @Override
    public final String invoke(ao.j1_2 parameter) {
        return "";
    }

    public EmptyStringLambda(int arity) {
        super(arity);
    }
}
