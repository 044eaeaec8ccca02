package app.ui.events;

import org.jetbrains.annotations.NotNull;

public enum ChipStyle {
    CHIP,
    CHIP_WITH_IMAGE,
    FEEL;

    /**
     * Built once from values(); getEntries returns this same object every call.
     */
    private static final dn.a_2 ENTRIES = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return ENTRIES;
    }
}
