/*
 * Stateless effect for the server-error warning; every instance equals every other and hashes from
 * R.string.server_error.
 */
package app.event;

import fasteasy.dailyburn.fastingtracker.R;

public final class ShowNotRespondingServerWarning extends UiEffect {

    // All instances are equal: the warning resource is fixed.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof ShowNotRespondingServerWarning;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches the all-equal equals, so any two instances hash alike.
        return Integer.hashCode(R.string.server_error);
    }

    @Override
    public final String toString() {
        return "ShowNotRespondingServerWarning(warningResId=2132018755)";
    }
}
