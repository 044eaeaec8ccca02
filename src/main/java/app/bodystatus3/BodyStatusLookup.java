/*
 * Maps an elapsed hour to its BodyStatus, using the enum's begin times as boundaries.
 */
package app.bodystatus3;

public final class BodyStatusLookup {

    public static BodyStatus statusForHour(int hour) {
        // Only hours 0 to 2 skip this block. A negative hour matches no range and yields
        // REPAIRING_PROCESSES, as 14 and above do.
        if (hour < 0 || hour >= 3) {
            if (3 <= hour && hour < 6) {
                return BodyStatus.GLUCOSE_AND_INSULIN_DECREASE;
            }
            if (6 <= hour && hour < 12) {
                return BodyStatus.ACIDS_INCREASE;
            }
            if (hour == 12) {
                return BodyStatus.KETOSIS;
            }
            if (hour == 13) {
                return BodyStatus.HORMONE_INCREASE;
            }
            return BodyStatus.REPAIRING_PROCESSES;
        }
        return BodyStatus.GLUCOSE_AND_INSULIN_INCREASE;
    }
}
