/*
 * Data-free FastingCommand kept as the singleton INSTANCE. Equality is by type and hashCode is
 * fixed, so any StopIfNeeded equals and hashes like INSTANCE.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StopIfNeeded extends FastingCommand {

    @NotNull
    public static final StopIfNeeded INSTANCE = new StopIfNeeded();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof StopIfNeeded) ? false : true;
    }

    public int hashCode() {
        return -1760360006;
    }

    @NotNull
    public String toString() {
        return "StopIfNeeded";
    }
}
