package app.navigation;

import org.jetbrains.annotations.NotNull;

public enum ContentTab {

    MEAL_PLAN,
    RECIPES;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final dn.a_2 $ENTRIES = cf.a_2.F(values());
    
    @NotNull
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }
}
