/*
 * Stateless NavigationEvent with one shared instance. Type-only equality and a constant hash make
 * every OpenTerms interchangeable, and each prints as OpenTerms.
 */
package app.ui.legal;

public final class OpenTerms extends NavigationEvent {
    public static final OpenTerms instance = new OpenTerms();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OpenTerms)) {
            return false;
        }
        object = (OpenTerms) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1669037572;
    }

    @Override
    public final String toString() {
        return "OpenTerms";
    }
}
