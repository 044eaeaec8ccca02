/*
 * Data-free FastingEvent kept as the singleton INSTANCE. equals accepts any
 * OnFastingStateForceUpdateCalled by type, and hashCode returns one constant, so every instance
 * compares and hashes alike; toString gives the class name.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnFastingStateForceUpdateCalled extends FastingEvent {

    @NotNull
    public static final OnFastingStateForceUpdateCalled INSTANCE = new OnFastingStateForceUpdateCalled();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof OnFastingStateForceUpdateCalled) ? false : true;
    }

    public int hashCode() {
        return 1705180547;
    }

    @NotNull
    public String toString() {
        return "OnFastingStateForceUpdateCalled";
    }
}
