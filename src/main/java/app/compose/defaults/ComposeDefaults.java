package app.compose.defaults;

import w0.n3_2;

public abstract class ComposeDefaults {
    /**
     * Wraps NullLambda.INSTANCE, whose invoke always yields null.
     */
    public static final n3_2 nullValueProvider = new n3_2(NullLambda.INSTANCE);
}
