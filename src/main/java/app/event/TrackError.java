/*
 * Effect carrying an integer errorCode; equality, hash and text all come from that one field.
 */
package app.event;

public final class TrackError extends UiEffect {
    public final int errorCode;

    public TrackError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackError)) {
            return false;
        }
        TrackError other = (TrackError) o;
        return errorCode == other.errorCode;
    }

    @Override
    public final int hashCode() {
        // Hashes the code's own value, so two TrackError(404) objects hash alike and compare
        // equal.
        return Integer.hashCode(errorCode);
    }

    @Override
    public final String toString() {
        return new StringBuilder("TrackError(errorCode=").append(errorCode).append(")").toString();
    }
}
