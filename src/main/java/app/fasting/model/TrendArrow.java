/*
 * Four trend arrows, each combining a direction with whether the change is positive or negative
 * and each tied to one drawable read through getImageResId. Direction and sign vary independently,
 * so UP_NEGATIVE and DOWN_POSITIVE both exist and callers must choose by both.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

public enum TrendArrow {

    UP_POSITIVE(
            R.drawable.ic_positive_up
    ),

    DOWN_POSITIVE(
            R.drawable.ic_positive_down
    ),

    UP_NEGATIVE(
            R.drawable.ic_negative_up
    ),

    DOWN_NEGATIVE(
            R.drawable.ic_negative_down
    );


    private final int imageResId;

    TrendArrow(int imageResId) {
        this.imageResId = imageResId;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Holds an ArrowCompanion instance, which has no members.
     */
    @org.jetbrains.annotations.NotNull
    public static final ArrowCompanion Companion = new ArrowCompanion();

    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
