/*
 * Load state that carries an int messageResId. Equality, hash and toString all depend only on that
 * int, so two Error values with the same id are interchangeable.
 */
package app.calendar.events;

public final class Error extends LoadState {
    public final int messageResId;

    public Error(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Error)) return false;
        Error that = (Error) other;
        return this.messageResId == that.messageResId;
    }

    @Override
    public final int hashCode() {
        // The hash is the int itself, which matches equals.
        return Integer.hashCode(this.messageResId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Error(messageResId=").append(this.messageResId).append(")").toString();
    }
}
