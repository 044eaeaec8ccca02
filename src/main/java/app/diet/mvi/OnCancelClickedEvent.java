/*
 * An event with no payload, shared through INSTANCE. Equality is by type alone, so every
 * OnCancelClickedEvent matches every other, and hashCode returns one fixed constant.
 */
package app.diet.mvi;

public final class OnCancelClickedEvent extends Event {

    public static final OnCancelClickedEvent INSTANCE = new OnCancelClickedEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof OnCancelClickedEvent;
    }

    @Override
    public final int hashCode() {
        return -311125229;
    }

    @Override
    public String toString() {
        return "OnCancelClicked";
    }

}
