/*
 * Effect event carrying one integer message id; equals, hashCode and toString all use only that
 * id.
 */
package app.ui.events;

import app.bundling.ComposeHelpers;

public final class ShowErrorToast extends BaseEvent {
    public final int errorMessageId;

    public ShowErrorToast(int errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowErrorToast)) {
            return false;
        }
        return this.errorMessageId == ((ShowErrorToast) obj).errorMessageId;
    }

    public final int hashCode() {
        // Matches equals: two toasts with the same id give the same hash, because Integer.hashCode
        // returns the int itself.
        return Integer.hashCode(this.errorMessageId);
    }

    public final String toString() {
        // For an id of 5 this yields ShowErrorToast(errorMessageId=5).
        return ComposeHelpers.appendIntAndString(new StringBuilder("ShowErrorToast(errorMessageId="), this.errorMessageId, ")");
    }
}
