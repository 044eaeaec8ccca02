/*
 * Effect carrying an int error code, with equality and hashing based on that code alone.
 */
package app.ingredient;

public final class TrackScreenErrorLoadEvent extends AppEvent {
    public final int errorCode;

    public TrackScreenErrorLoadEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TrackScreenErrorLoadEvent) {
            TrackScreenErrorLoadEvent event = (TrackScreenErrorLoadEvent) other;
            return this.errorCode == event.errorCode;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    @Override
    public final String toString() {
        // The label reads code= rather than the field name, so errorCode 3 prints as
        // TrackScreenErrorLoadEvent(code=3).
        StringBuilder sb = new StringBuilder("TrackScreenErrorLoadEvent(code=");
        return sb.append(this.errorCode).append(")").toString();
    }
}
