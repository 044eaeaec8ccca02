/*
 * Field-free dialog action used as a singleton: equals accepts any CloseDialog and hashCode
 * returns one fixed constant, so every instance acts as the same value.
 */
package app.course.state;

public final class CloseDialog extends DialogAction {
    public static final CloseDialog INSTANCE = new CloseDialog();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CloseDialog;
    }

    @Override
    public final int hashCode() {
        return 1587270880;
    }

    @Override
    public final String toString() {
        return "CloseDialog";
    }
}
