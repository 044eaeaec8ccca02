/*
 * An event with no payload, shared through INSTANCE. Equality is by type alone, so every
 * OnConfirmDeleteClickedEvent matches every other instance, and hashCode returns a single fixed
 * constant.
 */
package app.diet.mvi;

public final class OnConfirmDeleteClickedEvent extends Event {

    public static final OnConfirmDeleteClickedEvent INSTANCE = new OnConfirmDeleteClickedEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof OnConfirmDeleteClickedEvent;
    }

    @Override
    public final int hashCode() {
        return -2105265258;
    }

    @Override
    public String toString() {
        return "OnConfirmDeleteClicked";
    }

}
