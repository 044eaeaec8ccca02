/*
 * View event with no data, exposed through a single shared instance.
 */
package app.recipes.mvi;

public final class OnInit extends ViewEvent {
    public static final OnInit instance = new OnInit();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality depends only on the type, matching the constant hash.
            return (obj instanceof OnInit) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1345294230;
    }

    @Override
    public final String toString() {
        return "OnInit";
    }
}
