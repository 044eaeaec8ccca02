/*
 * Screen event for a back click, shared as ON_BACK_CLICKED. Equality depends only on the type, so
 * all instances are equal, and a fixed hash code matches that.
 */
package app.bodystatus3;

public final class OnBackClickedEvent extends ScreenEvent {

    public static final OnBackClickedEvent ON_BACK_CLICKED = new OnBackClickedEvent();

    public OnBackClickedEvent() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBackClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 5807449;
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
