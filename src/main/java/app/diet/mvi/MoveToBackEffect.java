/*
 * An effect with no arguments, shared through INSTANCE. Any two MoveToBackEffect objects are
 * equal, and hashCode returns a fixed constant that stays consistent with that equality.
 */
package app.diet.mvi;

public final class MoveToBackEffect extends Effect {

    public static final MoveToBackEffect INSTANCE = new MoveToBackEffect();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof MoveToBackEffect;
    }

    @Override
    public final int hashCode() {
        return -1388848571;
    }

    @Override
    public String toString() {
        return "MoveToBack";
    }

}
