package app.course.progress;

import kotlin.enums.EnumEntries;
import resolvers.ActivityClassResolver;

import org.jetbrains.annotations.NotNull;

public enum CompletionEvent {
    COMPLETED_LESSON,
    COMPLETED_COURSE
    ;

    public static @NotNull EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), which lists constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = ActivityClassResolver.enumEntries(values());
}
