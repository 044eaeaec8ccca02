/*
 * Stateless ViewEvent kept as one shared instance. Type-only equality and a fixed hash make all
 * OnTermsClicked objects interchangeable as keys.
 */
package app.ui.legal;

public final class OnTermsClicked extends ViewEvent {
    public static final OnTermsClicked instance = new OnTermsClicked();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnTermsClicked)) {
            return false;
        }
        object = (OnTermsClicked) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1588870153;
    }

    @Override
    public final String toString() {
        return "OnTermsClicked";
    }
}
