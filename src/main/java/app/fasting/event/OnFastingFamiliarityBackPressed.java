/*
 * A screen event that carries no data; equality is by type only, so every instance matches the
 * shared instance.
 */
package app.fasting.event;

public final class OnFastingFamiliarityBackPressed extends ScreenEvent {
    public static final OnFastingFamiliarityBackPressed instance = new OnFastingFamiliarityBackPressed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other event types both fail this check and give false.
        if (!(o instanceof OnFastingFamiliarityBackPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, the same for all instances, consistent with equals.
        return -2037149478;
    }

    @Override
    public final String toString() {
        return "OnFastingFamiliarityBackPressed";
    }
}
