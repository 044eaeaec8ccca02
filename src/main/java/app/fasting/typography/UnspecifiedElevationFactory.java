/*
 * Function object that builds the default ShadowElevation for ElevationHolder's composition local,
 * returning a new instance on every call.
 */
package app.fasting.typography;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class UnspecifiedElevationFactory extends Lambda implements Function0 {
    public static final UnspecifiedElevationFactory INSTANCE = new UnspecifiedElevationFactory(0);

    // every level is left unspecified
    @Override
    public final Object invoke() {
        return new ShadowElevation(Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    }

    /**
     * The int is the Kotlin lambda arity; INSTANCE passes 0 to match the no-argument invoke.
     */
    public UnspecifiedElevationFactory(int i) {
        super(i);
    }
}
