/*
 * Effect carrying a message resource id; equality and hashing depend only on that id, so two
 * toasts for the same id are equal.
 */
package app.ingredient;

public final class ShowErrorToast extends AppEvent {
    public final int messageResId;

    public ShowErrorToast(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ShowErrorToast) {
            ShowErrorToast shown = (ShowErrorToast) other;
            return this.messageResId == shown.messageResId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so id 7 hashes to 7.
        return Integer.hashCode(this.messageResId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowErrorToast(messageResId=");
        // For example, id 5 prints as ShowErrorToast(messageResId=5).
        return sb.append(this.messageResId).append(")").toString();
    }
}
