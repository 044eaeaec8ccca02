/*
 * Stateless tracking effect shared through `INSTANCE`; `equals` treats every `LogHydrationAction`
 * as equal.
 */
package app.statistics.log;

public final class LogHydrationAction extends TrackingAction {
    public static final LogHydrationAction INSTANCE = new LogHydrationAction();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof LogHydrationAction)) {
            return false;
        } else {
            LogHydrationAction logHydrationAction;

            logHydrationAction = (LogHydrationAction)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash matches `equals`, which makes all instances equal.
        return 1046270208;
    }

    public String toString() {
        return "LogHydration";
    }

}
