/*
 * Data-free FastingEvent kept as the singleton INSTANCE. equals accepts any
 * OnFastingStopIfNeededCalled by type, and hashCode returns one constant, so every instance
 * compares and hashes alike.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnFastingStopIfNeededCalled extends FastingEvent {

    @NotNull
    public static final OnFastingStopIfNeededCalled INSTANCE = new OnFastingStopIfNeededCalled();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof OnFastingStopIfNeededCalled) ? false : true;
    }

    public int hashCode() {
        return 288126292;
    }

    @NotNull
    public String toString() {
        return "OnFastingStopIfNeededCalled";
    }
}
