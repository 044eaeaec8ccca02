/*
 * Init is a stateless screen action with one shared INSTANCE. equals accepts any Init and hashCode
 * returns a fixed value, so all Init objects are equal and hash alike.
 */
package app.coursepage2;

public final class Init extends ScreenAction {
    public static final Init INSTANCE = new Init();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Init)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -725102915;
    }

    @Override
    public final String toString() {
        return "Init";
    }
}
