/*
 * Event recording whether content is scrolling; equality compares only that flag, so there are
 * just two distinct values, and toString renders one as
 * ContentScrollStateChanged(isScrolling=true).
 */
package app.fasting.events;

public final class ContentScrollStateChanged extends CalendarEvent {
    public final boolean isScrolling;

    public ContentScrollStateChanged(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentScrollStateChanged)) {
            return false;
        }
        ContentScrollStateChanged changed = (ContentScrollStateChanged) other;
        return this.isScrolling == changed.isScrolling;
    }

    @Override
    public final int hashCode() {
        // The if leaves value unchanged, so the result is simply 1 for true and 0 for false,
        // consistent with equals.
        boolean value = this.isScrolling;
        if (value) {
            value = true;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ContentScrollStateChanged(isScrolling=");
        builder.append(this.isScrolling);
        builder.append(")");
        return builder.toString();
    }
}
