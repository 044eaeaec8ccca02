/*
 * Builds, at class load, an array indexed by DayOfWeek ordinal that gives MONDAY through SUNDAY
 * the case numbers 1 through 7.
 */
package app.fasting.picker;

import java.time.DayOfWeek;

// Ordinal lookup table used by switches over DayOfWeek.
public abstract class DayOfWeekSwitchMap {
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // java.time declares MONDAY first, so MONDAY.ordinal() is 0 and is[0] becomes 1, while
        // SUNDAY's slot 6 becomes 7. A NoSuchFieldError from a missing constant is caught and
        // leaves that slot 0.
        int[] is = new int[DayOfWeek.values().length];
        try {
            is[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = is;
    }
}
