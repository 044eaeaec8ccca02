package datestyle;

import org.jetbrains.annotations.NotNull;

public enum DateStyle {
    SHORT,
    FULL,
    AUTO;

    /**
     * This is built once from values(), so getEntries returns the same instance each call.
     */
    private static final dn.a_2 entries = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return entries;
    }
}
