/*
 * Effect carrying whether the item is saved; equality and hash depend only on isSaved.
 */
package app.event;

public final class ShowMarkAsCookedDialog extends UiEffect {
    public final boolean isSaved;

    public ShowMarkAsCookedDialog(boolean isSaved) {
        this.isSaved = isSaved;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowMarkAsCookedDialog)) {
            return false;
        }
        ShowMarkAsCookedDialog other = (ShowMarkAsCookedDialog) o;
        return isSaved == other.isSaved;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, so equal effects share a hash.
        return isSaved ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Produces, for example, ShowMarkAsCookedDialog(isSaved=true).
        return new StringBuilder("ShowMarkAsCookedDialog(isSaved=").append(isSaved).append(")").toString();
    }
}
