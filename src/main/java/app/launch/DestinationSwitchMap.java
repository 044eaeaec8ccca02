/*
 * Builds a table that turns each Destination constant's ordinal into a fixed case number from 1 to
 * 14, so a switch over Destination can branch on small, stable integers. The static initializer
 * fills the table once at class load and then publishes it through the public array. Any slot that
 * gets no value stays 0.
 */
package app.launch;

public abstract class DestinationSwitchMap {
    public static final int[] $SwitchMap$start$Destination;

    // Constants missing at runtime stay unmapped.
    static {
        // The array is sized from the enum as it exists at run time, so the ordinal of a constant
        // not listed below indexes a slot that stays 0.
        int[] map = new int[Destination.values().length];
        try {
            // Each assignment has its own try, so a NoSuchFieldError for one constant leaves the
            // rest intact; for example, if INSIGHTS_SCREEN were absent, HYDRATION_SCREEN would
            // still map to 2.
            map[Destination.INSIGHTS_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.HYDRATION_SCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.WEIGHT_POPUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.MEAL_SCREEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.TIMER_SCREEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.HOME_SCREEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.MEAL_PLAN_SCREEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.RECIPES_SCREEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.KETO_MEAL_PLAN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.STATISTICS_SCREEN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.STATISTICS_STEPS_TAB.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.JOURNAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.RATE_US.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[Destination.COURSE_SCREEN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry is attempted, so code reading it sees the
        // finished table.
        $SwitchMap$start$Destination = map;
    }
}
