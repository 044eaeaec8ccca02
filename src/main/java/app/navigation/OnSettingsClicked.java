/*
 * A screen event for a settings click, with no data and used through INSTANCE; all instances
 * compare equal and share one fixed hash code.
 */
package app.navigation;

public final class OnSettingsClicked extends ScreenEvent {

    public static final OnSettingsClicked INSTANCE = new OnSettingsClicked();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnSettingsClicked)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -1588976422;
    }

    @Override
    public String toString() {
        return "OnSettingsClicked";
    }
}
