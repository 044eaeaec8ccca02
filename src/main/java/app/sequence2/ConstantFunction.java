/*
 * A Function0 that returns the object given at construction, null included, on every invoke. It
 * passes arity 0 to LambdaBase.
 */
package app.sequence2;

import kotlin.jvm.functions.Function0;

import lambdas.LambdaBase;

public final class ConstantFunction extends LambdaBase implements Function0 {
    public final Object value;

    public ConstantFunction(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
