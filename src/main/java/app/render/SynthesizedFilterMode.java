/*
 * Three filter modes, ALL, ONLY_NON_SYNTHESIZED and NONE, listed by ENTRIES in order.
 */
package app.render;

public enum SynthesizedFilterMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
