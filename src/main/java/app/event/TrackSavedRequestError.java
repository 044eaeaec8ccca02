/*
 * Effect holding an integer errorCode; equals, hashCode and toString all depend only on that code.
 */
package app.event;

public final class TrackSavedRequestError extends UiEffect {
    public final int errorCode;

    public TrackSavedRequestError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and any other type, including a TrackError with the same code.
        if (!(o instanceof TrackSavedRequestError)) {
            return false;
        }
        TrackSavedRequestError other = (TrackSavedRequestError) o;
        return errorCode == other.errorCode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(errorCode);
    }

    @Override
    public final String toString() {
        // For errorCode 500 this produces TrackSavedRequestError(errorCode=500).
        return new StringBuilder("TrackSavedRequestError(errorCode=").append(errorCode).append(")").toString();
    }
}
