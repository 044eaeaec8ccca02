package app.fasting.model;

/**
 * Each constant holds its BMI bounds, built from a lower and an upper value. The last one uses
 * Double.MAX_VALUE as its upper bound, so any BMI of 35.0 or more falls in BMI_RANGE_35_INF.
 */
public enum BmiCategory {

    /**
     * BMI below 18.5.
     */
    BMI_RANGE_INF_18(
            new qn.f_2(
                    0.0,
                    18.49
            )
    ),

    /**
     * BMI in the range [18.5, 24.99].
     */
    BMI_RANGE_18_24(
            new qn.f_2(
                    18.5,
                    24.99
            )
    ),

    /**
     * BMI in the range [25.0, 29.99].
     */
    BMI_RANGE_25_29(
            new qn.f_2(
                    25.0,
                    29.99
            )
    ),

    /**
     * BMI in the range [30.0, 34.99].
     */
    BMI_RANGE_30_34(
            new qn.f_2(
                    30.0,
                    34.99
            )
    ),

    /**
     * BMI of 35.0 or more.
     */
    BMI_RANGE_35_INF(
            new qn.f_2(
                    35.0,
                    Double.MAX_VALUE
            )
    );

    @org.jetbrains.annotations.NotNull
    private final qn.i_2 range;

    BmiCategory(qn.i_2 range) {
        this.range = range;
    }

    @org.jetbrains.annotations.NotNull
    public final qn.i_2 getRange() {
        return this.range;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @org.jetbrains.annotations.NotNull
    public static final BmiCategoryCompanion Companion = new BmiCategoryCompanion();

    /**
     * Filled from values(), so entries follow declaration order, from the lowest range to the
     * highest.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
