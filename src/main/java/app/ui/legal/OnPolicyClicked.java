/*
 * Stateless ViewEvent with a shared instance. Every OnPolicyClicked equals every other, and a
 * constant hashCode keeps that consistent in hash-based collections.
 */
package app.ui.legal;

public final class OnPolicyClicked extends ViewEvent {
    public static final OnPolicyClicked instance = new OnPolicyClicked();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnPolicyClicked)) {
            return false;
        }
        object = (OnPolicyClicked) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return -302104500;
    }

    @Override
    public final String toString() {
        return "OnPolicyClicked";
    }
}
