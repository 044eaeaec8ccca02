/*
 * Wraps the Intent that a launch delivered as an onboarding action; its equality, hash and text
 * all come from that intent alone.
 */
package app.launch;

import android.content.Intent;

/**
 * The intent StartActivity was launched or re-launched with.
 */
public final class OnIntent extends OnboardingAction {
    public final Intent intent;

    public OnIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnIntent)) {
            return false;
        }
        // Intent keeps Object's equals, so two actions match only when they hold the same instance
        // or both hold null.
        return java.util.Objects.equals(this.intent, ((OnIntent) o).intent);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(this.intent);
    }

    @Override
    public final String toString() {
        return "OnIntent(intent=" + this.intent + ")";
    }
}
