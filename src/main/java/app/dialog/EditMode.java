/*
 * Two-value mode choosing between creating and updating; getEntries returns a list cached once
 * from values().
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;

public enum EditMode {
    CREATE,
    UPDATE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

}
