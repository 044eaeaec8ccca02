/*
 * View effect with no fields that refers to the no_internet_error string resource.
 */
package app.recipes.mvi;

import fasteasy.dailyburn.fastingtracker.R;

public final class ShowNoNetworkWarning extends ViewEffect {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // With no state, equality depends only on the type, so separate instances are equal.
            return obj instanceof ShowNoNetworkWarning;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Every instance shares this hash, taken from the resource id.
        return Integer.hashCode(R.string.no_internet_error);
    }

    @Override
    public final String toString() {
        return "ShowNoNetworkWarning(warningResId=2132018350)";
    }
}
