/*
 * Stateless onboarding UI action for the reload-connection click, used through INSTANCE; any two
 * instances compare equal, share one constant hash and print as OnReloadConnectionClicked.
 */
package app.launch;

public final class OnReloadConnectionClickedAction extends OnboardingAction {
    public static final OnReloadConnectionClickedAction INSTANCE = new OnReloadConnectionClickedAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnReloadConnectionClickedAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -506716450;
    }

    @Override
    public final String toString() {
        return "OnReloadConnectionClicked";
    }
}
