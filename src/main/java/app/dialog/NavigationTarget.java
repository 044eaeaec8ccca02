package app.dialog;

import org.jetbrains.annotations.NotNull;

public enum NavigationTarget {
    FRAGMENT,
    ROOT;

    /**
     * Built once from values() when the class loads; getEntries returns this same object.
     */
    private static final dn.a_2 $ENTRIES = cf.a_2.F(values());

    @NotNull
    public static final dn.a_2 getEntries() {
        return $ENTRIES;
    }

}
