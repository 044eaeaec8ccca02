/*
 * OnBackClicked is a field-less screen action kept as one INSTANCE. Its equals matches any
 * OnBackClicked, and its constant hashCode agrees with that equality.
 */
package app.coursepage2;

public final class OnBackClicked extends ScreenAction {
    public static final OnBackClicked INSTANCE = new OnBackClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This check also rejects null, so equals(null) is false.
        if (!(o instanceof OnBackClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 203267210;
    }

    @Override
    public final String toString() {
        return "OnBackClicked";
    }
}
