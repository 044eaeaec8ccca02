/*
 * A data-free screen event; any two instances compare equal, so the shared instance can represent
 * them all.
 */
package app.fasting.event;

public final class OnIntroVideoPlayClicked extends ScreenEvent {
    public static final OnIntroVideoPlayClicked instance = new OnIntroVideoPlayClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also rejects null.
        if (!(o instanceof OnIntroVideoPlayClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant shared by all instances, consistent with equals treating them as one value.
        return 724896038;
    }

    @Override
    public final String toString() {
        return "OnIntroVideoPlayClicked";
    }
}
