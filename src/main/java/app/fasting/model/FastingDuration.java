/*
 * Lists the fasting-length presets, each pairing a length value with a drawable selector.
 * DURATION_CUSTOM carries a length of 0 instead of a preset value.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FastingDuration {
    /**
     * DURATION_10 and DURATION_12 reuse the 14 selector, so the drawable alone cannot tell these
     * three presets apart.
     */
    DURATION_10(10,R.drawable.selector_timer_14),
    DURATION_12(12,R.drawable.selector_timer_14),
    DURATION_14(14,R.drawable.selector_timer_14),
    DURATION_16(16,R.drawable.selector_timer_16),
    DURATION_18(18,R.drawable.selector_timer_18),
    DURATION_20(20,R.drawable.selector_timer_20),
    DURATION_23(23,R.drawable.selector_timer_23),
    DURATION_CUSTOM(0,R.drawable.selector_timer_custom);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final FastingDurationCompanion Companion = new FastingDurationCompanion();

    public static final class FastingDurationCompanion {
    }
    private final int fastingDuration;
    private final int drawableResId;

    FastingDuration(int fastingDuration, int drawableResId) {
        this.fastingDuration = fastingDuration;
        this.drawableResId = drawableResId;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the stored length, for example 16 for DURATION_16. DURATION_CUSTOM returns 0, so a 0
     * here means the custom preset and not a real length.
     */
    public final int getFastingDuration() {
        return fastingDuration;
    }

    public final int getDrawableResId() {
        return drawableResId;
    }
}
