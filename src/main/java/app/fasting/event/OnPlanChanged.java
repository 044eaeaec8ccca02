/*
 * A screen event that carries one page number. Events are equal exactly when page matches, and the
 * hash comes from page alone, so equal events hash alike.
 */
package app.fasting.event;

import app.bundling.ComposeHelpers;

public final class OnPlanChanged extends ScreenEvent {
    /**
     * Any int is stored as given; no range check is done.
     */
    public final int page;

    public OnPlanChanged(int page) {
        this.page = page;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnPlanChanged)) {
            return false;
        }
        OnPlanChanged other = (OnPlanChanged) o;
        // Compares page only, so new OnPlanChanged(1) equals another new OnPlanChanged(1).
        return page == other.page;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so page 4 hashes to 4.
        return Integer.hashCode(page);
    }

    @Override
    public final String toString() {
        // ComposeHelpers.appendAndBuild receives the prefix, page and closing parenthesis and
        // builds the text.
        return ComposeHelpers.appendAndBuild(new StringBuilder("OnPlanChanged(page="), page, ")");
    }
}
