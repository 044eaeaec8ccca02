/*
 * Immutable wrapper around a single long, epochMillis, fixed at construction.
 */
package selects;

public final class EpochTime {
    public final long epochMillis;

    public EpochTime(long epochMillis) {
        this.epochMillis = epochMillis;
    }
}
