/*
 * Lists three chip presentations; getEntries returns them as entries built once from values(), in
 * declaration order.
 */
package app.ui.events;

import org.jetbrains.annotations.NotNull;

public enum ChipStyle {
    CHIP,
    CHIP_WITH_IMAGE,
    FEEL;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
