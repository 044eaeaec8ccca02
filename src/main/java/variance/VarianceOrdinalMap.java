/*
 * Lookup table from q1_2 ordinals to small case numbers, built once when the class loads, so that
 * a switch on a q1_2 value reads one array slot.
 */
package variance;

import pp.q1_2;

// Maps variance ordinals to switch case indices.
public abstract class VarianceOrdinalMap {
    public static final int[] $SwitchMap$pp$q1_2;

    static {
        // Sized by values().length, so each ordinal gets a slot, and any constant left unset keeps
        // 0.
        int[] mapping = new int[q1_2.values().length];
        try {
            // INVARIANT maps to 1, IN_VARIANCE to 2 and OUT_VARIANCE to 3. Each NoSuchFieldError
            // catch lets the class load even if that constant is absent at run time.
            mapping[q1_2.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[q1_2.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[q1_2.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pp$q1_2 = mapping;
    }
}
