/*
 * Calendar event that reports whether the content is scrolling and carries a single boolean. Two
 * events are equal exactly when their flags match, and toString prints the flag, as in
 * ContentScrollStateChanged(isScrolling=true).
 */
package app.calendar.events;

public final class ContentScrollStateChanged extends CalendarEvent {
    public final boolean isScrolling;

    public ContentScrollStateChanged(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentScrollStateChanged)) return false;
        ContentScrollStateChanged that = (ContentScrollStateChanged) other;
        return this.isScrolling == that.isScrolling;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0, which agrees with equals.
        return this.isScrolling ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ContentScrollStateChanged(isScrolling=").append(this.isScrolling).append(")").toString();
    }
}
