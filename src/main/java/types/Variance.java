/*
 * Three variances; toString gives each one's presentation string rather than its constant name, so
 * IN prints as "in".
 */
package types;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Variance {
    IN("in"),
    OUT("out"),
    INV("");

    /**
     * Built once from values() when the enum loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String presentation;

    Variance(String presentation) {
        this.presentation = presentation;
    }

    @Override
    @NotNull
    public String toString() {
        return presentation;
    }
}
