package app.cache.config;

import androidx.media3.common.util.Util;

public final class LabeledValue implements ConfigEntry {
    public final String label;

    public final int value;

    public static final String FIELD_LABEL;

    public static final String FIELD_VALUE;

    static {
        int i = Util.SDK_INT;
        // Base 36 gives "0" for 0 and "1" for 1, so the field keys are single characters.
        FIELD_LABEL = Integer.toString(0, 36);
        FIELD_VALUE = Integer.toString(1, 36);
    }

    public LabeledValue(String str, int i) {
        this.label = str;
        this.value = i;
    }
}
