/*
 * Stateless onboarding UI action for the login click, used through INSTANCE; any two instances
 * compare equal, share one constant hash and print as OnLoginClicked.
 */
package app.launch;

public final class OnLoginClickedAction extends OnboardingAction {
    public static final OnLoginClickedAction INSTANCE = new OnLoginClickedAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnLoginClickedAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -704383696;
    }

    @Override
    public final String toString() {
        return "OnLoginClicked";
    }
}
