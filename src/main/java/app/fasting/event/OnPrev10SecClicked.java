/*
 * A data-free screen event; any two instances are equal because equals checks only the type.
 */
package app.fasting.event;

public final class OnPrev10SecClicked extends ScreenEvent {
    public static final OnPrev10SecClicked instance = new OnPrev10SecClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null or another type leads to false.
        if (!(o instanceof OnPrev10SecClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant for every instance, consistent with equals.
        return -203591994;
    }

    @Override
    public final String toString() {
        return "OnPrev10SecClicked";
    }
}
