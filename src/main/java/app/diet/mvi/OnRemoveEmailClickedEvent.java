/*
 * An event with no payload, shared through INSTANCE. Equality is by type alone, so every
 * OnRemoveEmailClickedEvent matches every other instance, and hashCode returns one fixed constant.
 */
package app.diet.mvi;

public final class OnRemoveEmailClickedEvent extends Event {

    public static final OnRemoveEmailClickedEvent INSTANCE = new OnRemoveEmailClickedEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof OnRemoveEmailClickedEvent;
    }

    @Override
    public final int hashCode() {
        return -2127443831;
    }

    @Override
    public String toString() {
        return "OnRemoveEmailClicked";
    }

}
