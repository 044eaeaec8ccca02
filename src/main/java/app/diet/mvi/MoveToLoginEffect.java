/*
 * An effect with no arguments, shared through INSTANCE. Any two MoveToLoginEffect objects are
 * equal, and hashCode returns a fixed constant that stays consistent with that equality.
 */
package app.diet.mvi;

public final class MoveToLoginEffect extends Effect {

    public static final MoveToLoginEffect INSTANCE = new MoveToLoginEffect();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof MoveToLoginEffect;
    }

    @Override
    public final int hashCode() {
        return -94976565;
    }

    @Override
    public String toString() {
        return "MoveToLogin";
    }

}
