/*
 * WelcomeToast is a screen action, unlike ShowWelcomeToast, which is an event. It has no fields
 * and one shared INSTANCE, and its equals and constant hashCode make all instances equal.
 */
package app.coursepage2;

public final class WelcomeToast extends ScreenAction {
    public static final WelcomeToast INSTANCE = new WelcomeToast();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument or any other ScreenAction returns false.
        if (!(o instanceof WelcomeToast)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 460604562;
    }

    @Override
    public final String toString() {
        return "WelcomeToast";
    }
}
