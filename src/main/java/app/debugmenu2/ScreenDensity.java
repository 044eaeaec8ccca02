/*
 * Enum pairing each screen density bucket with its dots-per-inch value and resource qualifier
 * name.
 */
package app.debugmenu2;

import org.jetbrains.annotations.NotNull;

public enum ScreenDensity {
    LOW(120, "ldpi"),
    MEDIUM(160, "mdpi"),
    HIGH(240, "hdpi"),
    XHIGH(320, "xhdpi"),
    XXHIGH(480, "xxhdpi"),
    XXXHIGH(640, "xxxhdpi"),
    /**
     * TV is declared last, so ordinal order does not follow density: its 213 falls between
     * MEDIUM's 160 and HIGH's 240.
     */
    TV(213, "tvdpi");
    
    private final int density;
    @NotNull
    private final String resName;
    
    ScreenDensity(int density, String resName) {
        this.density = density;
        this.resName = resName;
    }

    public final int getDensity() {
        return density;
    }

    @NotNull
    public final String getResName() {
        return resName;
    }
}
