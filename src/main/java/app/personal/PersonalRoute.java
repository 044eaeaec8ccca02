package app.personal;

import org.jetbrains.annotations.NotNull;

/**
 * Order matters: PersonalSwitchMaps maps these constants to cases 1, 2 and 3.
 */
public enum PersonalRoute {
    LEGACY,
    MANAGE_SUBSCRIPTION,
    ADDITIONAL_EMAIL;

    private static final dn.a_2 $ENTRIES = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }
}
