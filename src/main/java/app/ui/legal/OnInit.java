/*
 * Stateless ViewEvent with a shared instance. equals checks only the type, and the hash and string
 * are constants, so any two instances are interchangeable.
 */
package app.ui.legal;

public final class OnInit extends ViewEvent {
    public static final OnInit instance = new OnInit();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnInit)) {
            return false;
        }
        object = (OnInit) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return -378359255;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
