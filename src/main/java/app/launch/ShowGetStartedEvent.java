/*
 * Stateless onboarding effect asking to show the get-started content, used through INSTANCE; any
 * two instances compare equal, share one hash and print as ShowGetStarted.
 */
package app.launch;

public final class ShowGetStartedEvent extends OnboardingEvent {
    public static final ShowGetStartedEvent INSTANCE = new ShowGetStartedEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowGetStartedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1505684110;
    }

    @Override
    public final String toString() {
        return "ShowGetStarted";
    }
}
