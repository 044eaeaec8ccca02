/*
 * Stateless effect for the no-internet warning; every instance equals every other and hashes from
 * R.string.no_internet_error.
 */
package app.event;

import fasteasy.dailyburn.fastingtracker.R;

public final class ShowNoNetworkWarning extends UiEffect {

    // All instances are equal: the warning resource is fixed.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof ShowNoNetworkWarning;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances in the same bucket, as equals requires.
        return Integer.hashCode(R.string.no_internet_error);
    }

    @Override
    public final String toString() {
        return "ShowNoNetworkWarning(warningResId=2132018350)";
    }
}
