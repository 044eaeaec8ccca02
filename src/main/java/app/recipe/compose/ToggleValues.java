/*
 * Holds an off value and an on value as two longs. select returns one of them for a checked flag
 * inside a replaceable Compose group. The int marker parameters are accepted and ignored, and
 * every constructor ends in the two-long one.
 */
package app.recipe.compose;

public final class ToggleValues {
    public long offValue;
    public long onValue;

    /**
     * The marker is ignored, and both values become 0.
     */
    public ToggleValues(int marker) {
        this(0L, 0L);
    }

    public ToggleValues(int marker, long offValue, long onValue) {
        this(offValue, onValue);
    }

    /**
     * Copies the source's two values when it is built; the marker is ignored. A null source
     * throws.
     */
    public ToggleValues(ToggleValues source, int marker) {
        this(source);
    }

    public ToggleValues(ToggleValues source) {
        this(source.offValue, source.onValue);
    }

    public ToggleValues() {
        // Both values are set to -9223372036854775807L, one above Long.MIN_VALUE, unlike the zeros
        // set by ToggleValues(int).
        this(-9223372036854775807L, -9223372036854775807L);
    }

    public ToggleValues(long offValue, long onValue) {
        this.offValue = offValue;
        this.onValue = onValue;
    }

    public final long select(boolean checked, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The start and end calls must stay paired around the choice; an early return between them
        // would leave the group open.
        composerImpl.startReplaceableGroup(-1960584613);
        long value = checked ? this.onValue : this.offValue;
        composerImpl.endReplaceableGroup();
        return value;
    }
}
