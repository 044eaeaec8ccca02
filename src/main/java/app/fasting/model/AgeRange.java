/*
 * Sorts every int age into one of five buckets, each holding an inclusive IntRange that getRange
 * returns.
 */
package app.fasting.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public enum AgeRange {
    /**
     * The ranges are contiguous and do not overlap, running from Integer.MIN_VALUE to
     * Integer.MAX_VALUE, so each int falls in exactly one. For example, 45 lands in
     * AGE_RANGE_45_59 and any negative value lands in AGE_RANGE_INF_17.
     */
    AGE_RANGE_INF_17(new IntRange(Integer.MIN_VALUE, 17)),
    AGE_RANGE_18_29(new IntRange(18, 29)),
    AGE_RANGE_30_44(new IntRange(30, 44)),
    AGE_RANGE_45_59(new IntRange(45, 59)),
    AGE_RANGE_60_INF(new IntRange(60, Integer.MAX_VALUE));

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final AgeRangeCompanion Companion = new AgeRangeCompanion();

    public static final class AgeRangeCompanion {
    }

    @NotNull
    private final IntRange range;

    AgeRange(IntRange range) {
        this.range = range;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final IntRange getRange() {
        return this.range;
    }
}
