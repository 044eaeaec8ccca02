/*
 * Data-free FastingEvent kept as the singleton INSTANCE. equals accepts any OnFastingStartCalled
 * by type, and hashCode returns one constant, so every instance compares and hashes alike.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnFastingStartCalled extends FastingEvent {

    @NotNull
    public static final OnFastingStartCalled INSTANCE = new OnFastingStartCalled();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof OnFastingStartCalled) ? false : true;
    }

    public int hashCode() {
        return -1339584388;
    }

    @NotNull
    public String toString() {
        return "OnFastingStartCalled";
    }
}
