/*
 * Data-free FastingCommand kept as the singleton INSTANCE. Equality is by type and hashCode is
 * fixed, so any StopFasting equals and hashes like INSTANCE.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StopFasting extends FastingCommand {

    @NotNull
    public static final StopFasting INSTANCE = new StopFasting();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof StopFasting) ? false : true;
    }

    public int hashCode() {
        return 1328598654;
    }

    @NotNull
    public String toString() {
        return "StopFasting";
    }
}
