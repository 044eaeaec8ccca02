/*
 * Stateless NavigationEvent used through its shared instance. Any two NavigateBack objects are
 * equal, hash to one fixed constant and print as NavigateBack.
 */
package app.ui.legal;

public final class NavigateBack extends NavigationEvent {
    public static final NavigateBack instance = new NavigateBack();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigateBack)) {
            return false;
        }
        object = (NavigateBack) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1752812295;
    }

    @Override
    public final String toString() {
        return "NavigateBack";
    }
}
