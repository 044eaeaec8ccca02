/*
 * Stateless ViewEvent exposed as one shared instance. equals accepts any OnOptionalTermsClicked
 * and hashCode returns a constant, so separate instances still match in sets and maps.
 */
package app.ui.legal;

public final class OnOptionalTermsClicked extends ViewEvent {
    public static final OnOptionalTermsClicked instance = new OnOptionalTermsClicked();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnOptionalTermsClicked)) {
            return false;
        }
        object = (OnOptionalTermsClicked) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return -664644983;
    }

    @Override
    public final String toString() {
        return "OnOptionalTermsClicked";
    }
}
