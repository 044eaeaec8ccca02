/*
 * Effect carrying an isSaved flag, compared and hashed only by that flag.
 */
package app.event;

public final class TrackReadCompleted extends UiEffect {
    public final boolean isSaved;

    public TrackReadCompleted(boolean isSaved) {
        this.isSaved = isSaved;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackReadCompleted)) {
            return false;
        }
        TrackReadCompleted other = (TrackReadCompleted) o;
        return isSaved == other.isSaved;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, matching equals on isSaved.
        return isSaved ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Yields text such as TrackReadCompleted(isSaved=false).
        return new StringBuilder("TrackReadCompleted(isSaved=").append(isSaved).append(")").toString();
    }
}
