/*
 * Navigation effect for moving back, shared as MOVE_BACK. Every instance equals every other,
 * shares one fixed hash code and prints as MoveBack.
 */
package app.bodystatus3;

public final class MoveBackEvent extends NavigationEvent {

    public static final MoveBackEvent MOVE_BACK = new MoveBackEvent();

    public MoveBackEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveBackEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1105324681;
    }

    @Override
    public final String toString() {
        return "MoveBack";
    }
}
