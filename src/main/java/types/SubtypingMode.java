/*
 * Three modes, one of which createType takes; $ENTRIES caches them once at load.
 */
package types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubtypingMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
