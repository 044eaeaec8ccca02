/*
 * View event that carries a single flag for whether a recipe save is in progress.
 */
package app.recipes.mvi;

public final class OnRecipeSaveProgress extends ViewEvent {
    public final boolean isProgress;

    public OnRecipeSaveProgress(boolean isProgress) {
        this.isProgress = isProgress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only when both events hold the same flag value.
            return (obj instanceof OnRecipeSaveProgress) && isProgress == ((OnRecipeSaveProgress) obj).isProgress;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Gives 1 for true and 0 for false, so there are only two distinct hashes.
        return isProgress ? 1 : 0;
    }

    @Override
    public final String toString() {
        // For true this gives "OnRecipeSaveProgress(isProgress=true)".
        return new StringBuilder("OnRecipeSaveProgress(isProgress=").append(isProgress).append(")").toString();
    }
}
