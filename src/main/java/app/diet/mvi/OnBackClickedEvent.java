/*
 * An event with no payload, shared through INSTANCE. Equality is by type alone, so every
 * OnBackClickedEvent matches every other, and hashCode returns one fixed constant.
 */
package app.diet.mvi;

public final class OnBackClickedEvent extends Event {

    public static final OnBackClickedEvent INSTANCE = new OnBackClickedEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof OnBackClickedEvent;
    }

    @Override
    public final int hashCode() {
        return 421599622;
    }

    @Override
    public String toString() {
        return "OnBackClicked";
    }

}
