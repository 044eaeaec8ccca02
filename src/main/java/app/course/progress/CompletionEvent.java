/*
 * Lists the two completion kinds, a finished lesson and a finished course; getEntries returns the
 * EnumEntries list built once from values().
 */
package app.course.progress;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CompletionEvent {
    COMPLETED_LESSON,
    COMPLETED_COURSE
    ;

    public static @NotNull EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
