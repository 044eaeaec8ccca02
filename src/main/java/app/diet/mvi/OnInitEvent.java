/*
 * An event with no payload, shared through INSTANCE. Every OnInitEvent compares equal to every
 * other, and hashCode returns one fixed constant to match.
 */
package app.diet.mvi;

public final class OnInitEvent extends Event {

    public static final OnInitEvent INSTANCE = new OnInitEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof OnInitEvent;
    }

    @Override
    public final int hashCode() {
        return -650047752;
    }

    @Override
    public String toString() {
        return "OnInit";
    }

}
