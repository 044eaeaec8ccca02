package app.fasting.model;

/**
 * Marks the first or the last meal. The constants carry no data beyond their name and ordinal.
 */
public enum MealBoundary {

    FIRST_MEAL,
    LAST_MEAL;

    @org.jetbrains.annotations.NotNull
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ dn.a_2 $ENTRIES = cf.a_2.F(values());
}
