/*
 * Data-free FastingCommand kept as the singleton INSTANCE. Equality is by type and hashCode is
 * fixed, so any StartFasting equals and hashes like INSTANCE.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StartFasting extends FastingCommand {

    @NotNull
    public static final StartFasting INSTANCE = new StartFasting();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof StartFasting) ? false : true;
    }

    public int hashCode() {
        return 1524308906;
    }

    @NotNull
    public String toString() {
        return "StartFasting";
    }
}
