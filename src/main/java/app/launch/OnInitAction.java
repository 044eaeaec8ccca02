/*
 * Stateless onboarding UI action for screen start, used through INSTANCE; any two instances
 * compare equal, share one constant hash and print as OnInit.
 */
package app.launch;

public final class OnInitAction extends OnboardingAction {
    public static final OnInitAction INSTANCE = new OnInitAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnInitAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -276855872;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
