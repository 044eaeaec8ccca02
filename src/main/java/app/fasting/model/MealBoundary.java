/*
 * Two constants without fields, FIRST_MEAL and LAST_MEAL; getEntries returns them in that
 * declaration order.
 */
package app.fasting.model;

public enum MealBoundary {

    FIRST_MEAL,
    LAST_MEAL;

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
