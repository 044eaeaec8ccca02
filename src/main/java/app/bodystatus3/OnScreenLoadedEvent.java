/*
 * Screen event raised when the screen has loaded, shared as ON_SCREEN_LOADED. Any two instances
 * are equal, share one constant hash code and print as OnScreenLoaded.
 */
package app.bodystatus3;

public final class OnScreenLoadedEvent extends ScreenEvent {
    public static final OnScreenLoadedEvent ON_SCREEN_LOADED = new OnScreenLoadedEvent();

    public OnScreenLoadedEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnScreenLoadedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1830821224;
    }

    @Override
    public final String toString() {
        return "OnScreenLoaded";
    }
}
