/*
 * Lookup table from Platform ordinals to small case numbers, built once when the class loads, so
 * that a switch on Platform reads one array slot.
 */
package app.user2;

import domain.Platform;

// Maps platform ordinals to switch case indices.
public abstract class PlatformSwitchMap {
    public static final int[] $SwitchMap$domain$Platform;

    static {
        // Sized by values().length, so each ordinal has a slot; any constant not set below keeps
        // 0, which a switch treats as no matching case.
        int[] iArr = new int[Platform.values().length];
        try {
            // Catching NoSuchFieldError lets the class still load if a named constant is absent at
            // run time, leaving that slot at 0. WEB maps to 1 and ANDROID to 2.
            iArr[Platform.WEB.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Platform.ANDROID.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$domain$Platform = iArr;
    }
}
