/*
 * An effect that carries one int message resource id. Two instances are equal exactly when their
 * ids match.
 */
package app.diet.mvi;

public final class ShowErrorToastEffect extends Effect {

    public final int messageResId;

    public ShowErrorToastEffect(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowErrorToastEffect)) {
            return false;
        }
        ShowErrorToastEffect other = (ShowErrorToastEffect) o;
        // Only the id is compared, which keeps equals consistent with hashCode. For example, two
        // effects built with the same id are equal and hash alike.
        return messageResId == other.messageResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(messageResId);
    }

    @Override
    public String toString() {
        return "ShowErrorToast(messageResId=" + messageResId + ")";
    }

}
