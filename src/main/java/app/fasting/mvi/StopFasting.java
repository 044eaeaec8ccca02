/*
 * Fasting action that carries one flag telling whether a warning dialogue is needed. Equality, the
 * hash and the text form all depend only on that flag.
 */
package app.fasting.mvi;

import app.util.CodeHelpers;

public final class StopFasting extends FastingAction {
    public final boolean needToShowWarningDialogue;

    public StopFasting(boolean stopFasting) {
        super();
        this.needToShowWarningDialogue = stopFasting;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof StopFasting)) {
            result = false;
        } else if (this.needToShowWarningDialogue != ((StopFasting) other).needToShowWarningDialogue) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Gives a hash of 1 for true and 0 for false.
        int hash = this.needToShowWarningDialogue ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    @Override
    public final String toString() {
        // Renders the prefix, then the flag value, then a closing parenthesis, assembled by
        // CodeHelpers.
        return CodeHelpers.appendBoolAndString(new StringBuilder("StopFasting(needToShowWaringDialogue="), this.needToShowWarningDialogue, ")");
    }
}
