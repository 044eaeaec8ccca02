/*
 * View effect with no fields that refers to the server_error string resource.
 */
package app.recipes.mvi;

import fasteasy.dailyburn.fastingtracker.R;

public final class ShowNotRespondingServerWarning extends ViewEffect {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Has no fields, so any two instances of this type are equal.
            return obj instanceof ShowNotRespondingServerWarning;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // All instances get the same hash, which comes from the resource id and keeps it
        // consistent with equals.
        return Integer.hashCode(R.string.server_error);
    }

    @Override
    public final String toString() {
        return "ShowNotRespondingServerWarning(warningResId=2132018755)";
    }
}
