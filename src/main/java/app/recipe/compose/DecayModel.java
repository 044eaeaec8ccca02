/*
 * Holds two floats, initialOpacity and frictionMultiplier, and derives decay values from them and
 * a velocity. timeFor turns a velocity into a log value, and sample feeds that value through
 * Math.exp twice to build an h1_2 holding the velocity, a float amount and a whole-millisecond
 * length. toMap exposes the two floats to Compose as a map built inside a replaceable group. The
 * density constructor derives frictionMultiplier from density.b(); the two-float constructor takes
 * it as given.
 */
package app.recipe.compose;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import animation2.h1_2;
import animation2.i1_2;

import app.util2.UiHelpers;

public final class DecayModel {
    public float frictionMultiplier;
    public float initialOpacity;

    public DecayModel(float initialOpacity, androidx.compose.ui.unit.Density density) {
        float decelerationRate = i1_2.a;
        float coefficient = density.b() * 386.0878f * 160.0f * 0.84f;
        this.initialOpacity = initialOpacity;
        this.frictionMultiplier = coefficient;
    }

    public DecayModel(float initialOpacity, float frictionMultiplier) {
        this.initialOpacity = initialOpacity;
        this.frictionMultiplier = frictionMultiplier;
    }

    public final Map toMap(androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-104366243);
        // Each resolved float is a key, with 0 for initialOpacity and 1 for frictionMultiplier as
        // values; if both resolve to equal keys, the map keeps one entry.
        Map map = MapsKt.mapOf(
                new Pair(UiHelpers.resolveFloat(this.initialOpacity, composerImpl), 0),
                new Pair(UiHelpers.resolveFloat(this.frictionMultiplier, composerImpl), 1)
        );
        composerImpl.endReplaceableGroup();
        return map;
    }

    public final h1_2 sample(float velocity) {
        double splineDeceleration = timeFor(velocity);
        double rate = i1_2.a;
        double rateMinusOne = rate - 1.0d;
        // With t from timeFor and r from i1_2.a, the float is initialOpacity * frictionMultiplier
        // * exp(r / (r - 1) * t), and the long is exp(t / (r - 1)) * 1000 cut down to a whole
        // number.
        return new h1_2(velocity, (float) (this.initialOpacity * this.frictionMultiplier * Math.exp(rate / rateMinusOne * splineDeceleration)), (long) (Math.exp(splineDeceleration / rateMinusOne) * 1000.0d));
    }

    public final double timeFor(float velocity) {
        float[] easingTable = y.b_2.a;
        // Example: velocity 1000 gives 350, and with a product of 350 the result is log(1) = 0. A
        // zero velocity gives log(0), which is negative infinity.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / (this.initialOpacity * this.frictionMultiplier));
    }

    public DecayModel() {
    }
}
