/*
 * Field-free FastingEvent singleton; equals accepts any OnScreenLoad and the fixed hashCode keeps
 * all instances hashing alike.
 */
package app.fasting.plans;

public final class OnScreenLoad extends FastingEvent {
    public static final OnScreenLoad INSTANCE = new OnScreenLoad();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnScreenLoad;
    }

    @Override
    public final int hashCode() {
        return -26375516;
    }

    @Override
    public final String toString() {
        return "OnScreenLoad";
    }
}
