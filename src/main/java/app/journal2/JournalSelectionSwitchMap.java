/*
 * Builds a lookup table from each JournalSelectionType ordinal to a case number from 1 to 4, for
 * switches over that enum.
 */
package app.journal2;

public abstract class JournalSelectionSwitchMap {
    public static final int[] $SwitchMap$app$journal2$JournalSelectionType;

    static {
        // Sized from values(), so every ordinal is a valid index; unset slots stay 0.
        int[] ordinals = new int[JournalSelectionType.values().length];
        try {
            // Each store catches NoSuchFieldError, so a missing constant leaves its slot at 0
            // instead of failing class setup. Example: CLICK_DAY, ordinal 2, maps to 3.
            ordinals[JournalSelectionType.SWIPE_WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JournalSelectionType.SWIPE_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JournalSelectionType.CLICK_DAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JournalSelectionType.CLICK_TODAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$journal2$JournalSelectionType = ordinals;
    }
}
