/*
 * A zero-argument function object whose invoke returns the shared MotionSpecs.spec rather than
 * building a new spec.
 */
package app.motion;

import kn.r_2;

import kotlin.jvm.functions.Function0;

public final class SpecFactory extends r_2 implements Function0 {
    public static final SpecFactory INSTANCE = new SpecFactory(0);

    public SpecFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return MotionSpecs.spec;
    }
}
