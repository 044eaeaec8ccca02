/*
 * Stateless tracking effect shared through `INSTANCE`; `equals` treats every `LogFastingAction` as
 * equal.
 */
package app.statistics.log;

public final class LogFastingAction extends TrackingAction {
    public static final LogFastingAction INSTANCE = new LogFastingAction();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof LogFastingAction)) {
            return false;
        } else {
            LogFastingAction logFastingAction;

	            logFastingAction = (LogFastingAction)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash matches `equals`, which makes all instances equal.
        return 1767422096;
    }

    public String toString() {
        return "LogFasting";
    }

}
