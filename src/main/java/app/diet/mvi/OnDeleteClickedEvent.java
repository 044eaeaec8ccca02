/*
 * An event with no payload, shared through INSTANCE. Equality is by type alone, so every
 * OnDeleteClickedEvent matches every other, and hashCode returns one fixed constant.
 */
package app.diet.mvi;

public final class OnDeleteClickedEvent extends Event {

    public static final OnDeleteClickedEvent INSTANCE = new OnDeleteClickedEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof OnDeleteClickedEvent;
    }

    @Override
    public final int hashCode() {
        return -1839072574;
    }

    @Override
    public String toString() {
        return "OnDeleteClicked";
    }

}
