package app.paging;

import resolver.ActivityClassResolver;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum TrackingMode {
    HYDRATION,
    FASTING;

    @NotNull
    private static final EnumEntries<TrackingMode> entries;

    private TrackingMode() {
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        // Built once at class init, so entries follow declaration order: HYDRATION, then FASTING.
        TrackingMode[] values = values();
        entries = ActivityClassResolver.entriesOf(values);
    }
}
