/*
 * Builds a lookup from each Position ordinal to a fixed case number from 1 to 4. Ordinals of other
 * constants stay 0.
 */
package app.mappers.insights;

import positions.Position;

public abstract class PositionOrdinalMap {
    public static final int[] WhenMappings;

    static {
        int[] ordinals = new int[Position.values().length];
        // Each entry is guarded, so a constant missing at runtime leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinals[Position.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[Position.FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[Position.LAST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[Position.SNACK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        WhenMappings = ordinals;
    }
}
