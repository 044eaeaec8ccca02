/*
 * Zero-argument Kotlin function, used through INSTANCE, that builds a map from six BodyStatus
 * values to the title each one reports.
 */
package app.fasting.service2;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.bodystatus3.BodyStatus;

public final class InsightTitlesFactory extends Lambda implements Function0 {
    public static final InsightTitlesFactory INSTANCE = new InsightTitlesFactory(0);

    public InsightTitlesFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new map; Kotlin's mapOf keeps the order listed here, and a status
        // left out of this list has no entry.
        return MapsKt.mapOf(new Pair[]{new Pair(BodyStatus.GLUCOSE_AND_INSULIN_INCREASE, BodyStatus.GLUCOSE_AND_INSULIN_INCREASE.getTitle()), new Pair(BodyStatus.GLUCOSE_AND_INSULIN_DECREASE, BodyStatus.GLUCOSE_AND_INSULIN_DECREASE.getTitle()), new Pair(BodyStatus.ACIDS_INCREASE, BodyStatus.ACIDS_INCREASE.getTitle()), new Pair(BodyStatus.KETOSIS, BodyStatus.KETOSIS.getTitle()), new Pair(BodyStatus.HORMONE_INCREASE, BodyStatus.HORMONE_INCREASE.getTitle()), new Pair(BodyStatus.REPAIRING_PROCESSES, BodyStatus.REPAIRING_PROCESSES.getTitle())});
    }
}
