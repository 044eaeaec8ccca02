/*
 * Builds a table from TrendDirection ordinal to a case number. UP_NEGATIVE maps to 1 and every
 * other direction stays 0.
 */
package statistics;

import app.fasting.model.TrendDirection;

public abstract class RetryStrategyMap {
    public static final int[] $SwitchMap$app$fasting$model$TrendDirection;

    static {
        // Sized from values() so that every ordinal has a slot.
        int[] is = new int[TrendDirection.values().length];
        // If the UP_NEGATIVE constant is absent at runtime, the NoSuchFieldError is swallowed and
        // the table keeps only zeros.
        try {
            is[TrendDirection.UP_NEGATIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$app$fasting$model$TrendDirection = is;
    }
}
