/*
 * A Kotlin zero-argument function whose invoke always returns null; its shared INSTANCE is the
 * default factory in ComposeDefaults.
 */
package app.compose.defaults;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NullLambda extends Lambda implements Function0 {
    public static final NullLambda INSTANCE = new NullLambda(0);

    public NullLambda(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return null;
    }
}
