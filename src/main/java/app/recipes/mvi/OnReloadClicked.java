/*
 * View event with no data, exposed through the shared instance.
 */
package app.recipes.mvi;

public final class OnReloadClicked extends ViewEvent {
    public static final OnReloadClicked instance = new OnReloadClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any instance equals any other, matching the fixed hashCode below.
            return (obj instanceof OnReloadClicked) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 800203782;
    }

    @Override
    public final String toString() {
        return "OnReloadClicked";
    }
}
