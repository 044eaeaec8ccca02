/*
 * A screen event with no fields. Equality is decided by type alone, so every instance matches the
 * shared instance and any new one.
 */
package app.fasting.event;

public final class OnIntroVideoContinueButtonClicked extends ScreenEvent {
    public static final OnIntroVideoContinueButtonClicked instance = new OnIntroVideoContinueButtonClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument or a different event type fails here, and equals returns false.
        if (!(o instanceof OnIntroVideoContinueButtonClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same constant, which keeps hashing consistent with equals.
        return -1071680959;
    }

    @Override
    public final String toString() {
        return "OnIntroVideoContinueButtonClicked";
    }
}
