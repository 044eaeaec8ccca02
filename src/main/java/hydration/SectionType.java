package hydration;

import org.jetbrains.annotations.NotNull;

public enum SectionType {
    HYDRATION,
    SETTINGS;

    /**
     * Built once from values() at class load.
     */
    private static final dn.a_2 $ENTRIES = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }
}
