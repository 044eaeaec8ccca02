/*
 * Data-free FastingEvent kept as the singleton INSTANCE. equals accepts any OnFastingStopCalled by
 * type, and hashCode returns one constant, so every instance compares and hashes alike.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnFastingStopCalled extends FastingEvent {

    @NotNull
    public static final OnFastingStopCalled INSTANCE = new OnFastingStopCalled();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof OnFastingStopCalled) ? false : true;
    }

    public int hashCode() {
        return -1515432830;
    }

    @NotNull
    public String toString() {
        return "OnFastingStopCalled";
    }
}
