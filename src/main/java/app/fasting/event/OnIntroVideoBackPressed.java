/*
 * A screen event that carries no data; any two instances compare equal because only the type is
 * checked.
 */
package app.fasting.event;

public final class OnIntroVideoBackPressed extends ScreenEvent {
    public static final OnIntroVideoBackPressed instance = new OnIntroVideoBackPressed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so the result is false.
        if (!(o instanceof OnIntroVideoBackPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant for every instance, in line with type-only equality.
        return -1149178866;
    }

    @Override
    public final String toString() {
        return "OnIntroVideoBackPressed";
    }
}
