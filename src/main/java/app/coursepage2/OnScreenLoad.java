/*
 * OnScreenLoad is a screen action with no data, shared as one INSTANCE. equals is true for any
 * OnScreenLoad, and hashCode is a constant consistent with that.
 */
package app.coursepage2;

public final class OnScreenLoad extends ScreenAction {
    public static final OnScreenLoad INSTANCE = new OnScreenLoad();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // null and other ScreenAction types land here and give false.
        if (!(o instanceof OnScreenLoad)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 294967016;
    }

    @Override
    public final String toString() {
        return "OnScreenLoad";
    }
}
