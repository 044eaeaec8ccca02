/*
 * A screen event that carries a single loading flag. Two events are equal when their flags match,
 * and the hash is 1 for true and 0 for false.
 */
package app.fasting.event;

import app.util.CodeHelpers;

public final class OnLoadingChanged extends ScreenEvent {
    public final boolean loading;

    public OnLoadingChanged(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnLoadingChanged)) {
            return false;
        }
        OnLoadingChanged other = (OnLoadingChanged) o;
        // Only the flag matters, so new OnLoadingChanged(true) equals any other event built with
        // true.
        return loading == other.loading;
    }

    @Override
    public final int hashCode() {
        // Gives two possible hash values, consistent with equals comparing the flag.
        return loading ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Hands the prefix, the flag and the closing parenthesis to
        // CodeHelpers.appendBoolAndString to build the text.
        return CodeHelpers.appendBoolAndString(new StringBuilder("OnLoadingChanged(loading="), loading, ")");
    }
}
