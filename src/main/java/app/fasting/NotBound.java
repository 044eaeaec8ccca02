/*
 * Data-free BindingState kept as the singleton INSTANCE. Any NotBound equals any other, and the
 * fixed hashCode keeps that consistent in hash-based collections.
 */
package app.fasting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotBound extends BindingState {

    @NotNull
    public static final NotBound INSTANCE = new NotBound();

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof NotBound) ? false : true;
    }

    public int hashCode() {
        return 2115966968;
    }

    @NotNull
    public String toString() {
        return "NotBound";
    }
}
