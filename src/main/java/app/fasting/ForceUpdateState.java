/*
 * Data-free FastingCommand kept as the singleton INSTANCE. equals matches any ForceUpdateState by
 * type, and hashCode is a fixed constant, so equal objects always hash alike.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForceUpdateState extends FastingCommand {

    @NotNull
    public static final ForceUpdateState INSTANCE = new ForceUpdateState();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof ForceUpdateState) ? false : true;
    }

    public int hashCode() {
        return 834978499;
    }

    @NotNull
    public String toString() {
        return "ForceUpdateState";
    }
}
