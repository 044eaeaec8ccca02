/*
 * A screen effect that carries no data and is compared only by its type, so every instance equals
 * the shared one.
 */
package app.fasting.event;

public final class NavigateToNextScreen extends ScreenEffect {
    /**
     * Singleton instance
     */
    public static final NavigateToNextScreen instance = new NavigateToNextScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(o instanceof NavigateToNextScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same constant, which matches equals treating all instances as
        // equal.
        return 1890886721;
    }

    @Override
    public final String toString() {
        return "NavigateToNextScreen";
    }
}
