/*
 * Builds lookup tables that map Presence and Multiplicity ordinals to case numbers: WITH and
 * MULTIPLE give 1, WITHOUT and SINGLE give 2, and any other ordinal stays 0. Each NoSuchFieldError
 * catch skips a constant that is missing at run time, so class initialization still finishes.
 */
package app.enummap;

import options.Multiplicity;
import options.Presence;

public abstract class FastingModeMapping {

    public static final int[] $SwitchMap$options$Presence;
    public static final int[] $SwitchMap$options$Multiplicity;

    static {
        int[] iArr = new int[Presence.values().length];
        try {
            iArr[Presence.WITH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Presence.WITHOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$options$Presence = iArr;
        int[] iArr2 = new int[Multiplicity.values().length];
        try {
            iArr2[Multiplicity.MULTIPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[Multiplicity.SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$options$Multiplicity = iArr2;
    }
}
