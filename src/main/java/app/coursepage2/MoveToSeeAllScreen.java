/*
 * MoveToSeeAllScreen is a screen event with no fields, shared as INSTANCE. equals treats every
 * MoveToSeeAllScreen as equal, and the fixed hashCode keeps hashing consistent with that.
 */
package app.coursepage2;

public final class MoveToSeeAllScreen extends ScreenEvent {
    public static final MoveToSeeAllScreen INSTANCE = new MoveToSeeAllScreen();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // null and other ScreenEvent types fail this check and return false.
        if (!(o instanceof MoveToSeeAllScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2103722036;
    }

    @Override
    public final String toString() {
        return "MoveToSeeAllScreen";
    }
}
