/*
 * Two-argument function that casts both arguments to TypeSource and wraps them, in order, in a
 * Pair.
 */
package app.resolution;

import app.descriptors.TypeSource;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class PairFactory implements Function2 {
    public PairFactory() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return new Pair((TypeSource) p1, (TypeSource) p2);
    }
}
