/*
 * Stateless screen event for initialisation, shared through INSTANCE. Equality depends only on the
 * type and the hash is constant, so all instances compare equal.
 */
package app.course.intent;

public final class OnInit extends ScreenEvent {
    public static final OnInit INSTANCE = new OnInit();

    @Override
    public String toString() {
        return "OnInit";
    }

    @Override
    public int hashCode() {
        return -995759422;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnInit)) {
            return false;
        }
        return true;
    }
}
