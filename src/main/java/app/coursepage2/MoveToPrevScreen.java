/*
 * MoveToPrevScreen is a field-less screen event held as a single INSTANCE. Since equals is true
 * for every MoveToPrevScreen and hashCode is constant, any two instances compare and hash as the
 * same.
 */
package app.coursepage2;

public final class MoveToPrevScreen extends ScreenEvent {
    public static final MoveToPrevScreen INSTANCE = new MoveToPrevScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails this instanceof check and gives false.
        if (!(o instanceof MoveToPrevScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1116688601;
    }

    @Override
    public final String toString() {
        return "MoveToPrevScreen";
    }
}
