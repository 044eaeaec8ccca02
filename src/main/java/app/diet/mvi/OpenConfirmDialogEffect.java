/*
 * An effect with no arguments, shared through INSTANCE. Any two OpenConfirmDialogEffect objects
 * are equal, and hashCode returns a fixed constant that stays consistent with that type-only
 * equality.
 */
package app.diet.mvi;

public final class OpenConfirmDialogEffect extends Effect {

    public static final OpenConfirmDialogEffect INSTANCE = new OpenConfirmDialogEffect();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof OpenConfirmDialogEffect;
    }

    @Override
    public final int hashCode() {
        return 1774393516;
    }

    @Override
    public String toString() {
        return "OpenConfirmDialog";
    }

}
