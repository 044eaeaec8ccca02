/*
 * Screen event carrying a scroll position as a plain int. Unlike the stateless screen events it
 * has no shared instance and is compared by value.
 */
package app.course.intent;

public final class OnScrolledToPosition extends ScreenEvent {
    public final int position;

    public OnScrolledToPosition(int position) {
        super();
        this.position = position;
    }

    @Override
    public String toString() {
        return new StringBuilder("OnScrolledToPosition(position=").append(this.position).append(")").toString();
    }

    @Override
    public int hashCode() {
        // The hash depends only on position, which keeps it consistent with equals: two events for
        // position 5 get the same hash and compare equal.
        return Integer.hashCode(this.position);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnScrolledToPosition)) {
            return false;
        }
        OnScrolledToPosition onScrolledToPosition = (OnScrolledToPosition) other;
        // The position is the only state, so two events are equal exactly when their positions
        // match, whatever other object identity they have.
        if (this.position != onScrolledToPosition.position) {
            return false;
        }
        return true;
    }
}
