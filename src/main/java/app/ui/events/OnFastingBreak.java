/*
 * ScreenAction carrying a single approved flag; two instances are equal exactly when their flags
 * match.
 */
package app.ui.events;

import app.util.CodeHelpers;

public final class OnFastingBreak extends ScreenAction {
    public final boolean approved;

    public OnFastingBreak(boolean approved) {
        this.approved = approved;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFastingBreak)) {
            return false;
        }
        return this.approved == ((OnFastingBreak) obj).approved;
    }

    public final int hashCode() {
        // Gives 1 for true and 0 for false, which stays consistent with equals because that also
        // compares only approved.
        return this.approved ? 1 : 0;
    }

    public final String toString() {
        // Produces text such as OnFastingBreak(approved=true).
        return CodeHelpers.appendBoolAndString(new StringBuilder("OnFastingBreak(approved="), this.approved, ")");
    }
}
