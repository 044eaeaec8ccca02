package app.billing3;

import org.jetbrains.annotations.NotNull;

public enum ValidationResult {
    VALID,
    INVALIDATE,
    DEFAULT_FLOW;

    /**
     * Built once, when the enum class initializes, from values().
     */
    private static final dn.a_2 entries = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return entries;
    }
}
