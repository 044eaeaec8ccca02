/*
 * A screen event that carries one page number. Two events are equal exactly when their page values
 * match, and the hash is derived from page alone.
 */
package app.fasting.event;

import app.bundling.ComposeHelpers;

public final class OnCurrentPageError extends ScreenEvent {
    /**
     * Any int is accepted; no range is checked.
     */
    public final int page;

    public OnCurrentPageError(int page) {
        this.page = page;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnCurrentPageError)) {
            return false;
        }
        OnCurrentPageError other = (OnCurrentPageError) o;
        // Only page is compared, so new OnCurrentPageError(2) equals another new
        // OnCurrentPageError(2).
        return page == other.page;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value unchanged, so page 3 hashes to 3.
        return Integer.hashCode(page);
    }

    @Override
    public final String toString() {
        // Passes the prefix, page and closing parenthesis to ComposeHelpers.appendAndBuild, which
        // builds the text.
        return ComposeHelpers.appendAndBuild(new StringBuilder("OnCurrentPageError(page="), page, ")");
    }
}
