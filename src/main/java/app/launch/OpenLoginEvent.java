/*
 * Stateless onboarding effect asking to open login, used through INSTANCE; any two instances
 * compare equal, share one constant hash and print as OpenLogin.
 */
package app.launch;

public final class OpenLoginEvent extends OnboardingEvent {
    public static final OpenLoginEvent INSTANCE = new OpenLoginEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenLoginEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1708411211;
    }

    @Override
    public final String toString() {
        return "OpenLogin";
    }
}
