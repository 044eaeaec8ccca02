/*
 * A WebPageState that carries an int error message id. Two instances are equal exactly when their
 * ids match, and the hash is the id's own hash.
 */
package app.navigation3;

import app.bundling.ComposeHelpers;

import tech.torravel.fastingapp.ui.library.LibraryViewModel;

public final class ErrorState extends LibraryViewModel.WebPageState {
    public final int errorMessageResId;

    public ErrorState(int errorMessageResId) {
        this.errorMessageResId = errorMessageResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return this.errorMessageResId == ((ErrorState) obj).errorMessageResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorMessageResId);
    }

    @Override
    public final String toString() {
        // The printed prefix is "Error(" rather than the class name. For id 5, the helper receives
        // that prefix, the number 5 and ")".
        return ComposeHelpers.appendIntAndString(new StringBuilder("Error(errorMessageResId="), this.errorMessageResId, ")");
    }
}
