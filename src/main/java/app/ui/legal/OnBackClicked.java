/*
 * Stateless ViewEvent reached through its shared instance. Equality depends on type alone, so
 * every OnBackClicked equals every other and all share one fixed hash.
 */
package app.ui.legal;

public final class OnBackClicked extends ViewEvent {
    public static final OnBackClicked instance = new OnBackClicked();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnBackClicked)) {
            return false;
        }
        object = (OnBackClicked) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return 693288119;
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
