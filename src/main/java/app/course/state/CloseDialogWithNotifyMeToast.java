/*
 * A second field-free DialogAction singleton; equals matches any instance of this exact class and
 * hashCode is fixed, so it never equals CloseDialog.
 */
package app.course.state;

public final class CloseDialogWithNotifyMeToast extends DialogAction {
    public static final CloseDialogWithNotifyMeToast INSTANCE = new CloseDialogWithNotifyMeToast();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CloseDialogWithNotifyMeToast;
    }

    @Override
    public final int hashCode() {
        return -191661120;
    }

    @Override
    public final String toString() {
        return "CloseDialogWithNotifyMeToast";
    }
}
