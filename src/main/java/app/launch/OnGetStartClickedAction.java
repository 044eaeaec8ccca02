/*
 * Stateless onboarding UI action for the get-started click, used through INSTANCE; any two
 * instances compare equal, share one constant hash and print as OnGetStartClicked.
 */
package app.launch;

public final class OnGetStartClickedAction extends OnboardingAction {
    public static final OnGetStartClickedAction INSTANCE = new OnGetStartClickedAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnGetStartClickedAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1989682711;
    }

    @Override
    public final String toString() {
        return "OnGetStartClicked";
    }
}
