/*
 * A data-free screen event compared by type alone, so every instance matches the shared instance.
 */
package app.fasting.event;

public final class OnVideoControlClicked extends ScreenEvent {
    public static final OnVideoControlClicked instance = new OnVideoControlClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument does not pass instanceof, so equals(null) is false.
        if (!(o instanceof OnVideoControlClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same fixed constant for every instance, consistent with equals.
        return 1800550823;
    }

    @Override
    public final String toString() {
        return "OnVideoControlClicked";
    }
}
