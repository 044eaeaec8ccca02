package app.meal;

import org.jetbrains.annotations.NotNull;

public enum SettingsSection {
    CONFIGURATIONS,
    MEAL_PLAN;

    /**
     * Built once from values(), so entry order matches declaration order.
     */
    private static final dn.a_2 $ENTRIES = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }
}
