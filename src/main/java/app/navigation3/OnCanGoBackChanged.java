/*
 * A UI event carrying one canGoBack flag, with equality and hashing based on that flag alone.
 */
package app.navigation3;

public final class OnCanGoBackChanged extends UiEvent {
    public final boolean canGoBack;

    public OnCanGoBackChanged(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCanGoBackChanged)) {
            return false;
        }
        return this.canGoBack == ((OnCanGoBackChanged) obj).canGoBack;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, so equal events always hash alike.
        boolean z = this.canGoBack;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        // For example, true prints as OnCanGoBackChanged(canGoBack=true).
        return new StringBuilder("OnCanGoBackChanged(canGoBack=").append(this.canGoBack).append(")").toString();
    }
}
