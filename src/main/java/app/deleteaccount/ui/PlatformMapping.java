/*
 * Maps each Platform ordinal to a switch case number: WEB to 1, ANDROID to 2, IOS to 3 and any
 * other constant to 0.
 */
package app.deleteaccount.ui;

import platform.Platform;

public abstract class PlatformMapping {
    public static final int[] $SwitchMap$platform$Platform;

    static {
        int[] mapping = new int[Platform.values().length];
        // Each entry is guarded on its own, so a constant absent at runtime leaves its slot at 0
        // without losing the others.
        try {
            mapping[Platform.WEB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Platform.ANDROID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Platform.IOS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$platform$Platform = mapping;
    }
}
