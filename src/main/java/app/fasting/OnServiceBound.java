/*
 * Data-free FastingEvent kept as the singleton INSTANCE. equals accepts any OnServiceBound by
 * type, and hashCode returns one constant, so every instance compares and hashes alike.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnServiceBound extends FastingEvent {

    @NotNull
    public static final OnServiceBound INSTANCE = new OnServiceBound();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof OnServiceBound) ? false : true;
    }

    public int hashCode() {
        return -1521752596;
    }

    @NotNull
    public String toString() {
        return "OnServiceBound";
    }
}
