/*
 * View effect with no data, exposed through the shared instance.
 */
package app.recipes.mvi;

public final class TrackEmptyScreenLoadEvent extends ViewEffect {
    public static final TrackEmptyScreenLoadEvent instance = new TrackEmptyScreenLoadEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Has no state, so every instance is equal to the others, which the constant hash
            // keeps consistent.
            return (obj instanceof TrackEmptyScreenLoadEvent) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 274418374;
    }

    @Override
    public final String toString() {
        return "TrackEmptyScreenLoadEvent";
    }
}
