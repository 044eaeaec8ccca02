/*
 * ShowWelcomeToast is a field-less screen event held as INSTANCE. equals holds for any
 * ShowWelcomeToast, and hashCode returns one fixed value, so all instances behave as one in sets
 * and maps.
 */
package app.coursepage2;

public final class ShowWelcomeToast extends ScreenEvent {
    public static final ShowWelcomeToast INSTANCE = new ShowWelcomeToast();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // null fails this instanceof check, so the method returns false.
        if (!(o instanceof ShowWelcomeToast)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1306688656;
    }

    @Override
    public final String toString() {
        return "ShowWelcomeToast";
    }
}
