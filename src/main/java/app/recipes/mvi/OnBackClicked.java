/*
 * View event with no data, exposed through the shared instance.
 */
package app.recipes.mvi;

public final class OnBackClicked extends ViewEvent {
    public static final OnBackClicked instance = new OnBackClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any OnBackClicked equals any other, which matches the fixed hashCode.
            return (obj instanceof OnBackClicked) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -273646856;
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
