/*
 * Data-free ServiceCommand kept as the singleton INSTANCE, outside FastingCommand. Equality is by
 * type and hashCode is fixed, so any two instances compare and hash the same.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandleServiceBound extends ServiceCommand {

    @NotNull
    public static final HandleServiceBound INSTANCE = new HandleServiceBound();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof HandleServiceBound) ? false : true;
    }

    public int hashCode() {
        return 189381374;
    }

    @NotNull
    public String toString() {
        return "HandleServiceBound";
    }
}
