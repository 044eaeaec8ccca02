/*
 * Sorts BMI values into five categories, each holding a closed Kotlin range of doubles that
 * callers read through getRange and can test with contains. The ranges rise in declaration order
 * from 0.0 up to Double.MAX_VALUE, and getEntries returns the categories in that same order.
 */
package app.fasting.model;

public enum BmiCategory {

    /**
     * BMI below 18.5.
     */
    BMI_RANGE_INF_18(
            kotlin.ranges.RangesKt.rangeTo(
                    0.0,
                    18.49
            )
    ),

    /**
     * BMI in the range [18.5, 24.99].
     */
    BMI_RANGE_18_24(
            kotlin.ranges.RangesKt.rangeTo(
                    18.5,
                    24.99
            )
    ),

    /**
     * BMI in the range [25.0, 29.99].
     */
    BMI_RANGE_25_29(
            kotlin.ranges.RangesKt.rangeTo(
                    25.0,
                    29.99
            )
    ),

    /**
     * BMI in the range [30.0, 34.99].
     */
    BMI_RANGE_30_34(
            kotlin.ranges.RangesKt.rangeTo(
                    30.0,
                    34.99
            )
    ),

    /**
     * BMI of 35.0 or more.
     */
    BMI_RANGE_35_INF(
            kotlin.ranges.RangesKt.rangeTo(
                    35.0,
                    Double.MAX_VALUE
            )
    );

    /**
     * Both ends of the range are inclusive, so 24.99 falls in BMI_RANGE_18_24 while 25.0 falls in
     * BMI_RANGE_25_29.
     */
    @org.jetbrains.annotations.NotNull
    private final kotlin.ranges.ClosedFloatingPointRange<Double> range;

    BmiCategory(kotlin.ranges.ClosedFloatingPointRange<Double> range) {
        this.range = range;
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.ranges.ClosedFloatingPointRange<Double> getRange() {
        return this.range;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @org.jetbrains.annotations.NotNull
    public static final BmiCategoryCompanion Companion = new BmiCategoryCompanion();

    /**
     * Nested type with no members; the Companion field above holds an instance of it.
     */
    public static final class BmiCategoryCompanion {
    }

    /**
     * Built once from values() when the enum initializes, after all five constants exist.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
