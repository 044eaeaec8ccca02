/*
 * A stateless screen event with one shared INSTANCE. Every OnInit equals every other, which
 * matches the constant hash code, so handlers can compare against INSTANCE.
 */
package app.courses;

public final class OnInit extends ViewEvent {

    public static final OnInit INSTANCE = new OnInit();

    @Override
    public final String toString() {
        return "OnInit";
    }

    @Override
    public final int hashCode() {
        return -770469301;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnInit)) {
            return false;
        }
        OnInit that = (OnInit)other;
        return true;
    }
}
