/*
 * Pairs a string label with an int value as a ConfigEntry, and defines two static field keys.
 */
package app.cache.config;

import p5.a0_2;

public final class LabeledValue implements ConfigEntry {
    public final String label;

    public final int value;

    public static final String FIELD_LABEL;

    public static final String FIELD_VALUE;

    static {
        int i = a0_2.a;
        // Base 36 renders 0 and 1 as "0" and "1", so those are the two keys.
        FIELD_LABEL = Integer.toString(0, 36);
        FIELD_VALUE = Integer.toString(1, 36);
    }

    public LabeledValue(String str, int i) {
        this.label = str;
        this.value = i;
    }
}
